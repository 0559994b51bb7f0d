package ly.img.android.pesdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.AnyThread;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.LinkedList;
import java.util.ListIterator;

public final class ThreadUtils {

  private static final Worker WORKER = new Worker();

  private ThreadUtils() {
  }

  /**
   * Queues the runnable on the main thread, also when called from there.
   */
  @AnyThread
  public static void postToMainThread(@NonNull Runnable runnable) {
    // Posted and never run inline, so it runs after the current main thread message.
    new Handler(Looper.getMainLooper()).post(runnable);
  }

  /**
   * Runs the runnable now when called on the main thread, else queues it there.
   */
  @AnyThread
  public static void runOnMainThread(@NonNull Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      postToMainThread(runnable);
    }
  }

  /**
   * @return the one background worker thread
   */
  @AnyThread
  public static Worker getWorker() {
    return WORKER;
  }

  /**
   * A task for the main thread.
   */
  public abstract static class MainThreadRunnable implements Runnable {
  }

  /**
   * A worker task that replaces a queued task with the same id.
   */
  public abstract static class ReplaceThreadRunnable implements Runnable {
    private final String id;

    public ReplaceThreadRunnable(@NonNull String id) {
      this.id = id;
    }
  }

  public static final class Worker {
    private final LinkedList<Runnable> queue = new LinkedList<>();

    private Worker() {
      Thread thread = new Thread(this::runTasks, "PESDK worker");
      // Daemon, so it does not keep the runtime alive.
      thread.setDaemon(true);
      thread.start();
    }

    @AnyThread
    public synchronized void addTask(@NonNull Runnable task) {
      if (task instanceof ReplaceThreadRunnable) {
        String id = ((ReplaceThreadRunnable) task).id;
        for (ListIterator<Runnable> it = queue.listIterator(); it.hasNext(); ) {
          Runnable queued = it.next();
          if (queued instanceof ReplaceThreadRunnable && ((ReplaceThreadRunnable) queued).id.equals(id)) {
            // The new task takes the old task's place in the queue; a task already running is not
            // replaced.
            it.set(task);
            // The queue was not empty, so no waiting thread needs waking.
            return;
          }
        }
      }
      queue.add(task);
      notifyAll();
    }

    private synchronized Runnable nextTask() throws InterruptedException {
      while (queue.isEmpty()) {
        // A loop, because wait can return without a notify.
        wait();
      }
      return queue.poll();
    }

    private void runTasks() {
      while (true) {
        Runnable task;
        try {
          task = nextTask();
        } catch (InterruptedException e) {
          return;
        }
        try {
          task.run();
        } catch (RuntimeException e) {
          Log.e("ThreadUtils", "Worker task failed", e);
        }
      }
    }
  }
}
