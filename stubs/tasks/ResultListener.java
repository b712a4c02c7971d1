// Replacement for the Play services task completion listener.
package tasks;

public interface ResultListener<T> {
    void onResult(PendingResult<T> task);
}
