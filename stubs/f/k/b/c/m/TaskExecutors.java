// Stand-in for the Play services Task executors (not served): a runs on the main thread.
package f.k.b.c.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
