/*
 * Shared settings for the whole game: debug switches, the intent key for passing a score, screen
 * and platform sizes, speeds and control sizes.
 */
package com.IxraRex.game.Defense.global;

/**
 * Most fields are compile-time constants. PLANK_SPEED, BALL_SPEED, ISAD and the two button sizes
 * are not final, so any code can change them at runtime for all readers.
 */
public class Constants {
	//允许我们在调试过程中创建一些相关的日志
		public static final boolean DEBUG = true;
		//调试标签
		public static final String DEBUG_TAG = "Spider Man Debug";
		//是否完整版本
		public static final boolean ISFULLVERSION = false;
		//分数的关键字
		public static final String SCORE = "score";
		//用户的邮箱
		public static final String TS_EMAIL = "support@mail.example";
		//最大的困难水平
		public static final int MAX_DIFFICULT_LEVEL = 10;
		//每帧的毫秒数
		public static final int FRAME_LAST_MS = 50;

		/**
		 * A five-decimal approximation, less precise than Math.PI.
		 */
		public static final double PAI = 3.14159;

		public static final int O_X = 367;

		public static final int O_Y = 60;

		public static final int O_R = 57;
		//人物位置在平台
		public static final int ACTOR_HAND_MARGIN_LEFT = 6;
		public static final int ACTOR_HAND_MARGIN_TOP = 15;
		//移动的速度
		public static final int ACTOR_MOVE_SPEED = 2;

		//难度的系数
		public static double PLANK_SPEED = 3;
		public static int BALL_SPEED     = 1;

		//逻辑游戏的屏幕大小
		public static final int LOGIC_GAME_WIDTH = 480;
		/**
		 * The logical playfield is 480 by 320, wider than tall; the sprites draw with coordinates
		 * inside this space.
		 */
		public static final int LOGIC_GAME_HEIGHT = 320;

		//平台上的边楼空隙范围
		public static final int PLATFORM_MIN_GAP = 100;
		//最宽的平台
		public static final int PLATFORM_WIDTH_MAX = 150;
		//最小的平台
		public static final int PLATFORM_WIDTH_MIN = 30;
		//平台步长
		public static final int PLATFORM_WIDTH_STEP = 24;
		//平台的高度下降幅度最小
		public static final int PLATFORM_HEIGHT_DROP_MIN = 100;
		//下降的最大的平台
		public static final int PLATFORM_HEIGHT_DROP_MAX = 200;
		public static final int PLATFORM_LEVEL_COUNT = 6;
		//默认边距
		public static final int PLATFORM_DEFAULT_MARGIN = 20;
		//移动平台的速度
		public static final int PLATFORM_MOVE_SPEED = 10;
		//钟摆的周期
		public static final int SWING_PERIOD = 4000;//four second
		//绳子长默认
		public static final int ROPE_DEFAULT_LENGTH = 150;
		//绳子的生长的速度
		public static final int ROPE_GROWTH_SPEED = 16;
		/**
		 * Not final, so ads can be switched on at runtime.
		 */
		public static  boolean ISAD = false;
		//控制游戏方向键的默认设置
		public static int BUTTON_DIRECTION_WIDTH = 38;

		/**
		 * Paired with BUTTON_DIRECTION_WIDTH; both can be reassigned at runtime.
		 */
		public static int BUTTON_DIRECTION_HEIGHT = 38;
}
