/*
 * Wraps one year string, set by the second constructor and returned by getName; inYear stays null.
 */
package gtp.app2.app;

public class Category {
    private String inYear;
    private String year;

    public Category(){
    }

    public Category(String year){
        this.year = year;
    }

    public String getName(){
        return year;
    }
    public String getInYear(){
        return inYear;
    }
}
