/*
 * Ordered game phases with numeric values; next returns the phase whose value is one higher, so
 * next(GameOngoing) is GameEnd and next(GameEnd) is null.
 */
package com.IxraRex.game.basic;

public enum GameStatus {
	GameStart(1), GameOngoing(2), GameEnd(3);

	private int _value;

	private GameStatus(int v) {
		_value = v;
	}

	private static GameStatus valueOf(int v) {
		GameStatus[] statusArray = values();
		for (int i = 0; i < statusArray.length; i++) {
			if (statusArray[i]._value == v) {
				return statusArray[i];
			}
		}
		return null;
	}

	public static GameStatus next(GameStatus status) {
		return valueOf(status._value + 1);
	}
}
