package com.IxraRex.game.util;

import android.content.Context;

import com.IxraRex.game.Defense.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * This class is used to log uncaught exceptions.
 */
public class ErrorHandler implements Thread.UncaughtExceptionHandler {

	private Context _context;
	private String _bugreportTitle;

	private Thread.UncaughtExceptionHandler _original;

	/**
	 * Volatile flag plus the synchronized method ensure the handler is installed only once per
	 * process.
	 */
	private static volatile boolean _isRegistered;

	/**
	 * Registers the internal ErrorHandler as default uncaught exception handler
	 */
	public static synchronized void register(Context context) {
		if (!_isRegistered) {
			_isRegistered = true;
			Thread.setDefaultUncaughtExceptionHandler(new ErrorHandler(context));
		}
	}

	private ErrorHandler(Context context) {
		_context = context;
		_bugreportTitle = context.getString(R.string.title_bug_report);
		// Captures the previous default before register() replaces it, so the chain goes to the
		// earlier handler and not back to this one.
		_original = Thread.getDefaultUncaughtExceptionHandler();
	}

	/*
	 * Sends the stack trace as feedback and delegates to the
	 * original ErrorHandler afterwards.
	 * 
	 * @see java.lang.Thread.UncaughtExceptionHandler#uncaughtException(java.lang.Thread,
	 * java.lang.Throwable)
	 */
	public void uncaughtException(Thread thread, Throwable ex) {
		// send the stack trace, then let the original handler process the exception.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The stack trace is written into memory so it can be sent as text.
		ex.printStackTrace(new PrintStream(baos));
		FeedbackUtil.feedback(_context,  _bugreportTitle,baos.toString());
		// Delegates afterwards so the platform's normal crash handling still runs.
		if (_original != null) {
			_original.uncaughtException(thread, ex);
		}
	}
}
