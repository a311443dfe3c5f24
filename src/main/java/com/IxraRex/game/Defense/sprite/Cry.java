/*
 * Moves the incoming balls leftward and checks them against the player's plank on every draw call;
 * all movement happens in draw, not calc. Each ball keeps its position in the parallel initial_x
 * and initial_y arrays. On a hit it draws a bang frame, records which ball hit, and tells Game the
 * game has ended. A ball that leaves the left edge respawns at a random position to the right.
 */
package com.IxraRex.game.Defense.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.IxraRex.game.Defense.Game;
import com.IxraRex.game.Defense.R;
import com.IxraRex.game.basic.BitmapRes;
import com.IxraRex.game.basic.GameStatus;
import com.IxraRex.game.basic.Sprite;

/**
 * 飞来的球以及与挡板的碰撞检测
 */
public class Cry implements Sprite {
	
	private Bitmap _bmp_cry;
	private Bitmap _bmp_left_plank;
	
	private Resources _res;
	private Game _game;
	private static final int[] BANG = {
		 R.drawable.bang1,
		 R.drawable.bang2,
		 R.drawable.bang3, 
		 R.drawable.bang4,
	};
	private Bitmap[] _bangBmps = new Bitmap[BANG.length];
	//用来记录被碰撞的球的序号
	private int _initial_i = 100;
	/**
	 * Each start x is 232 plus a random amount, so balls begin on or past the right part of the
	 * 480-wide playfield and arrive at staggered times.
	 */
	int[]   initial_x = {
			(int)((Math.random()*240))+232, 
			(int)((Math.random()*480))+232, 
			(int)((Math.random()*120))+232, 
			(int)((Math.random()*480))+232, 
			(int)((Math.random()*480))+232, 
			(int)((Math.random()*480))+232, 
			(int)((Math.random()*240))+232, 
			(int)((Math.random()*480))+232
	};
	/**
	 * Random y values lie from 0 to 196, matching the respawn range used in draw.
	 */
	int[]   initial_y = {
			197, 
			(int)((Math.random()*197) ), 
			(int)((Math.random()*197) ), 
			(int)((Math.random()*197) ), 
			0, 
			(int)((Math.random()*197) ), 
			(int)((Math.random()*197) )
	};
	//用来标记是否被碰撞
	private boolean _isballtouch = false;
	public Cry(Resources res,Game game) {
		_res = res;
		_game = game;
		_bmp_cry = BitmapFactory.decodeResource(res,R.drawable.game_ball);
		_bmp_left_plank = BitmapFactory.decodeResource(res,R.drawable.ball);
	}

	public void calc() {
	}

	public void draw(Canvas canvas) {
		float round_X = _game.getplank_x()+24;
		float round_Y = _game.getplank_y()+25;

		for(int i = 0; i < 6; i++){
			// A circle test: the plank center (plank_x+24, plank_y+25) against the ball center
			// (x+20, y+23), with a hit radius of 39. Example: plank center (100,100) and ball at
			// (70,70) give center (90,93); then 10² + 7² = 149 ≤ 1521, so it hits.
			if(Math.pow(round_X-(initial_x[i]+20),2) + Math.pow(round_Y-(initial_y[i]+23),2) <= Math.pow(39,2) ){
				// Picks one of the four bang bitmaps from the game's frame count, so repeated hits
				// animate from frame to frame.
				Bitmap bang = BitmapRes.getBitmap(_res, _bangBmps, BANG, _game.getFrameCount(), true);
				canvas.drawBitmap(bang, this.initial_x[i] - 40, initial_y[i] - 23, null);
				setinitial_i(i);
				setisballtouch(true);
				_game.setgameend(true);
			}
			// Once a ball's x drops to -23 or below it is off the left edge and is respawned
			// instead of drawn.
			if(initial_x[i] > -23){
				if(isballtouch() && getinitial_i() == i){
					// The ball that hit is drawn at the plank center with its own offsets, so it
					// follows the plank and its x stops changing.
					canvas.drawBitmap(_bmp_cry,round_X-20,round_Y-23, null);
				}else{
					if(i==5){
						// The position is updated inside the call: x loses speed() and is
						// truncated, so x=100 at speed 1.5 becomes 98.
						canvas.drawBitmap(_bmp_cry,initial_x[i]=(int) (initial_x[i]-speed()),initial_y[i], null);
					}else{
						canvas.drawBitmap(_bmp_cry,initial_x[i]=(int) (initial_x[i]-speed()) ,initial_y[i], null);
					}
				}
			}
			else{
				if(i == 6 || i==1){
					// Ball 1 respawns at the plank's current height, so it is aimed at the player.
					initial_y[i] =(int) _game.getplank_y();
				}else{
					initial_y[i] =(int)( Math.random()*197);
				}
				initial_x[i] = (int)((Math.random()*480))+232;
			}
		}
		// Drawn after the balls so the plank appears on top of them.
		canvas.drawBitmap(_bmp_left_plank,_game.getplank_x(),_game.getplank_y(), null);
	}
	public void changeStatus(GameStatus status) {
	}
	
	private void setisballtouch(boolean is){
		this._isballtouch = is;
	}
	private boolean isballtouch(){
		return this._isballtouch ;
	}
	private void setinitial_i(int i){
		this._initial_i = i;
	}
	private int getinitial_i(){
		return this._initial_i;
	}
	private float speed(){
		// The speed is 1 until game time passes 10000, then it grows linearly: 25000 gives 2.5.
		return ((int)_game.getGameTime()) <= 10000 ? 1f:_game.getGameTime()/10000f; 
	}
}
