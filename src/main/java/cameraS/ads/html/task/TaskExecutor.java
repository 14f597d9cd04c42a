package cameraS.ads.html.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * runs the tasks off the main thread, one after another
 */
public class TaskExecutor {
	private static TaskExecutor instance;
	/**
	 * One worker thread, so tasks run in the order given and never overlap.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();

	public static synchronized TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
		}
		return instance;
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}
}
