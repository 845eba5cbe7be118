/*
 * Overrides only the detail-screen hook, so all search behaviour comes from SurActivity unchanged.
 */
package gtp.app2.app;

/**
 * The radiator search: SurActivity's screen, whose tapped row opens the radiator detail screen.
 */
public class RadActivity extends SurActivity {

    @Override
    protected Class<?> detailActivity() {
        return DetailActivity.class;
    }
}
