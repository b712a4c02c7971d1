// Replacement for the Play services task runner: runs a task on an executor into a PendingResult.
package tasks;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskRunner {
    public static <T> PendingResult<T> call(Callable<T> task, Executor executor) {
        PendingResult<T> result = new PendingResult<>();
        executor.execute(() -> {
            try {
                result.complete(true, task.call());
            } catch (Exception e) {
                Log.w("TaskRunner", "Task failed", e);
                result.complete(false, null);
            }
        });
        return result;
    }
}
