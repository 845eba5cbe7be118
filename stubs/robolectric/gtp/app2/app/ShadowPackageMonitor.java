package gtp.app2.app;

import android.content.Context;
import android.os.Looper;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for a part of the host: Robolectric's package manager on SDK 35 has no
 * registerPackageMonitorCallback, which ShareActionProvider reaches through PackageMonitor.register
 * when a share menu gets its intent. Here no package changes while the app runs, so registering a
 * package monitor does nothing. Set in robolectric.properties.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {

    /**
     * The framework's PackageMonitor.register starts delivering package change callbacks; this
     * empty body registers nothing, so none ever arrive.
     */
    @Implementation
    protected void register(Context context, Looper thread, UserHandle user, boolean externalStorage) {
    }
}
