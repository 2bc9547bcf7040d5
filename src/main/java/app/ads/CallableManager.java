/*
 * Keeps a lazily created singleton that holds a list of Callable<Void> tasks; getInstance creates
 * it on first use and logs the current task count on every call.
 */
package app.ads;

import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class CallableManager
{
    public static String TAG = "a";
    public static CallableManager instance;

    public ArrayList<Callable<Void>> callables = new ArrayList<Callable<Void>>();

    public static CallableManager getInstance()
    {
        if(instance == null)
            instance = new CallableManager();

        Log.d(TAG , "getInstance" + ", current callables = " + instance.callables.size());
        return instance;
    }

}
