/*
 * Runs the game on a background thread, one tick about every 32 ms, and keeps the floors, player
 * and power-up counters in static fields that the renderers read. Each tick, simulate() appends
 * floors ahead of the player and advances flying and auto-jump. It then moves the bars near the
 * player, applies the pickups of the bar the player stands on, and chooses between respawning and
 * ending the run. respawn() and respawn2() place the player on a chosen bar. stop() records the
 * best depth and halts simulation until restart() rebuilds the state.
 */
package renbedor.de.downjumper.calculator;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import renbedor.de.downjumper.DownJumper;
import renbedor.de.downjumper.Sound;
import renbedor.de.downjumper.renderer.BackgroundRenderer;
import renbedor.de.downjumper.renderer.InfoRenderer;
import renbedor.de.downjumper.renderer.PlayerRenderer;

public class Simulator {

	public static boolean threadIsRunning = false;
	private static long t1, t2;
	public static int fps = 0;
	private static int f = 0;
	public static volatile boolean runThread = true;
	private static long time1;
	private static Thread thread = null;

	
	public static List<Floor> floors = new ArrayList<Floor>();
	public static int sizeX = 1000, sizeY = 1000;
	public static Player player = new Player();
	public static long simRound = 0;
	public static float flyCount = 0;
	public static int flySoundID = 0;
	public static int autoCount = 0;
	public static boolean stop = false;
	public static boolean stop2 = false;

	/**
	 * The flags are cleared before the join, so the loop may still finish one sleep and one
	 * simulate call before this returns.
	 */
	public static void stopThread() {
		runThread = false;
		threadIsRunning = false;
		try {
			if (thread != null)
				thread.join();
		} catch (Exception e) {
		}
	}

	public static void startThread() {
		if (!threadIsRunning) {
			threadIsRunning = true;
			runThread = true;

			thread = new Thread(new Runnable() {
				@Override
				public void run() {
					while (runThread) {

						// t is the time since the previous tick began. The sleep pads each tick to
						// 32 ms, so a tick that took 10 ms sleeps about 22.
						long t = System.currentTimeMillis() - Simulator.time1;
						long sleepTime = 32 - t;
						if (sleepTime < 0L)
							sleepTime = 0L;

						if (sleepTime > 1) {
							try {
								Thread.sleep(sleepTime);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						Simulator.time1 = System.currentTimeMillis();
						f++;

						t1 = System.currentTimeMillis();
						// The rate is frames over the elapsed time, using integer division: 31
						// frames in 1004 ms gives 30.
						if (t1 > t2 + 1000) {
							fps = (int) (f * 1000 / (t1 - t2));
							t2 = t1;
							f = 0;
							Log.i("SIM", "" + fps);
						}

						Simulator.simulate(t);
					}
				}
			});
			thread.start();
		}
	}

	public static synchronized void simulate(long time) {

		simRound++;
		
		// pos is a float, so at pos 3.4 floors are added until there are 10.
		while(floors.size() < player.pos + 6){
			Floor floor = new Floor();
			floors.add(floor);
		}
		
		if(!stop){
			
			flyDown();
			
			goAuto();

			// verkackt stays true unless a bar on the player's own floor lies under the player,
			// and then it counts as a fall.
			boolean verkackt = true;
			boolean monsterDead = false;
			
			synchronized (Simulator.floors) {
			
				// Only floors from drawPos-2 to pos+3 move. Others keep their offsets until the
				// player comes near.
				for (int i = (int) Simulator.player.drawPos - 2; i < (Simulator.player.pos+4); i++) {				
					if (i >= 0 && Simulator.floors.size()>i) {
						Floor floor = Simulator.floors.get(i);					
						for (Bar bar : floor.bars) {
							// Comparing int i with float pos fails while pos is fractional during
							// flight, so pickups and landing only apply when standing on a whole
							// floor.
							if (i == Simulator.player.pos && isOnBar(bar) && flyCount<=0) {
	
								// bewegung
								Simulator.player.posX -= floor.speed;
								verkackt = false;
	
								// coin
								if (bar.coin) {
									bar.coin = false;
									Sound.playSound(2);
									Simulator.player.coinAnim = 10;
									if (InfoRenderer.coins > -1) {
										InfoRenderer.coins++;
										DownJumper.p.edit().putInt("coins", InfoRenderer.coins).apply();
									}
								}
								// leben
								if (bar.health) {
									bar.health = false;
									Sound.playSound(1);
									if (Player.maxLifes > Simulator.player.lifes) {
										Simulator.player.lifes++;
									}
								}
								// power
								if (bar.power) {
									bar.power = false;
									Sound.playSound(3);
									autoCount = Player.autoJumpCount;
								}
								// ship
								if (bar.ship) {
									bar.ship = false;
									flySoundID = Sound.playSound(9);
									PlayerRenderer.ship = true;
									flyCount = Player.flyCount+1;
								}
								// monster
								if (bar.monster>0) {
									// With no lives left the monster kills. break leaves the bar
									// loop, so the remaining bars of this floor skip their move
									// this tick.
									if (Simulator.player.lifes <= 0) {
										monsterDead = true;
										break;
									} else {
										Simulator.player.lifes--;
										bar.monster = 0;
										Simulator.player.lifesAnim = 10;
										Sound.playSound(0);
									}
								}
							}
							// bewegung bars
							bar.posXoffset -= floor.speed;
							if (floor.left) {
								if (bar.posXoffset > (bar.floor.width + bar.floor.distance)*8){
									bar.posXoffset = -(bar.floor.width + bar.floor.distance);
								}
							}else {
								if (bar.posXoffset < -(bar.floor.width + bar.floor.distance)){
									bar.posXoffset = (bar.floor.width + bar.floor.distance)*8;
								}
							}
						}
					}
				}
			}
			// All fall, edge and monster outcomes are skipped while flying.
			if(!(flyCount>0)){
				if (verkackt) {
					if(PlayerRenderer.jellyLife>0){
						PlayerRenderer.jellyLife = 0;
						respawn2(true);
					}else if(!respawn()){
						// pos is advanced first so that stop(0) records the floor fallen to.
						Simulator.player.pos++;
						stop(0);
					}
				}
				// Drifting within 50 px of either screen edge ends the run, except during
				// auto-jump.
				if (!stop && (Simulator.player.posX < 50 || Simulator.player.posX > sizeX - 50) && autoCount==0) {
					if(PlayerRenderer.jellyLife>0){
						PlayerRenderer.jellyLife = 0;
						respawn2(true);
					}else if(!respawn()){
						stop(0);					
						stop2 = true;
					}
				}
				// No life is spent here: a monster only kills when lives are already 0.
				if (monsterDead && !stop) {
					if(PlayerRenderer.jellyLife>0){
						PlayerRenderer.jellyLife = 0;
						respawn2(true);
					}else{
						stop(0);					
						stop2 = true;
					}
				}
			}
		}
	}
	
	public static void flyDown(){

		// Each tick moves 0.2 of a floor down and eases x toward sizeX/1.5 or sizeX/3 by
		// distance/(flyCount*2). With sizeX 1000, posX 500 and flyCount 5, posX becomes 516 after
		// truncation. pos+flyCount stays nominally constant, so the side is fixed for the flight.
		if (flyCount > 1){
			flyCount -= 0.2;
			player.pos += 0.2;
			
			if(Math.round(player.pos+flyCount)%2==0){
				if(Simulator.player.posX < sizeX/1.5-4 )
					Simulator.player.posX += ((sizeX/1.5)-Simulator.player.posX)/(flyCount*2);
				if(Simulator.player.posX > sizeX/1.5+4 )
					Simulator.player.posX -= (Simulator.player.posX-(sizeX/1.5))/(flyCount*2);					
			}else{
				if(Simulator.player.posX < sizeX/3-4 )
					Simulator.player.posX += ((sizeX/3)-Simulator.player.posX)/(flyCount*2);
				if(Simulator.player.posX > sizeX/3+4 )
					Simulator.player.posX -= (Simulator.player.posX-(sizeX/3)) /(flyCount*2);	
			}
			autoCount = 0;
			PlayerRenderer.jellyLife = 0;
		}else if(flyCount <= 1 && flyCount > 0){
			Sound.stopSound(flySoundID);
			flyCount = 0;
			PlayerRenderer.ship = false;
			PlayerRenderer.jetpack = false;
			Simulator.player.pos = Math.round(player.pos);			
			respawn2(true);
		}
	}

	public static void goAuto(){

		if(autoCount>0){
			// One floor down every 8th round. Only the last step uses the wider placement
			// threshold.
			if (simRound % 8 == 0) {
				autoCount--;
				player.pos += 1;
				if(autoCount==0){
					respawn2(true);
				}else{
					respawn2(false);
				}
			}
		}else{
			PlayerRenderer.jellyLife=0;
		}
	}

	public static boolean isOnBar(Bar bar) {
		// The player is on a bar within half its width plus 5 px of the offset: width 100 at
		// offset 300 covers 245 to 355.
		return ((bar.posXoffset - (bar.floor.width / 2)) - 5 <= player.posX && (bar.posXoffset + (bar.floor.width / 2)) + 5 >= player.posX);
	}

	/**
	 * Spends one life and puts the player on the in-window bar (offset strictly between 100 and
	 * sizeX-100) that is largest for positive speed and smallest otherwise. That bar's monster is
	 * cleared.
	 */
	public static boolean respawn() {
		if (Simulator.player.lifes > 0) {
			Simulator.player.lifes--;
			Floor floor = Simulator.floors.get((int) Simulator.player.pos);
			
			int bestPos = -1;
			Bar bestBar = null;
			
			for (Bar bar : floor.bars) {
				if(bar.posXoffset > 100 && bar.posXoffset < sizeX - 100){
					if (floor.speed > 0) {
						if (bestPos == -1) {
							bestPos = bar.posXoffset;
							bestBar = bar;
						}
						if (bestPos < bar.posXoffset) {
							bestPos = bar.posXoffset;
							bestBar = bar;
						}
					}else{
						if (bestPos == -1) {
							bestPos = bar.posXoffset;
							bestBar = bar;
						}
						if (bestPos > bar.posXoffset) {
							bestPos = bar.posXoffset;
							bestBar = bar;
						}
					}
				}
			}
			
			Simulator.player.posX = bestPos;
			bestBar.monster = 0;
			Simulator.player.lifesAnim = 10;
			Sound.playSound(0);
			return true;
		}else{
			return false;
		}
	}
		
	/**
	 * Prefers monster-free in-window bars past a threshold (sizeX/2 when save, sizeX/4 otherwise,
	 * mirrored for negative speed). For sizeX 1000 with save and positive speed, the offset must
	 * exceed 500. Otherwise it falls back to the extreme in-window bar and clears its monster.
	 */
	public static void respawn2(boolean save) {
		Floor floor = Simulator.floors.get((int) Simulator.player.pos);
		
		int bestPos = -1;
		int bestWithMonster = -1;
		Bar bwmBar = null;
		
		int schwelle = sizeX/2;
		if(!save)
			schwelle = sizeX/4;
		
		for (Bar bar : floor.bars) {
			if(bar.posXoffset > 100 && bar.posXoffset < sizeX - 100){
				if(bar.monster == 0){
					if (floor.speed > 0) {
						if (bar.posXoffset > schwelle) {
							if (bestPos == -1) {
								bestPos = bar.posXoffset;
							}
							if (bestPos < bar.posXoffset) {
								bestPos = bar.posXoffset;
							}
						}
					}else{
						if (bar.posXoffset < sizeX-schwelle) {
							if (bestPos == -1) {
								bestPos = bar.posXoffset;
							}
							if (bestPos > bar.posXoffset) {
								bestPos = bar.posXoffset;
							}
						}
					}
				}
			}
			if(bar.posXoffset > 100 && bar.posXoffset < sizeX - 100){
				if (floor.speed > 0) {
					if (bestWithMonster == -1) {
						bestWithMonster = bar.posXoffset;
						bwmBar = bar;
					}
					if (bestWithMonster < bar.posXoffset) {
						bestWithMonster = bar.posXoffset;
						bwmBar = bar;
					}
				}else{
					if (bestWithMonster == -1) {
						bestWithMonster = bar.posXoffset;
						bwmBar = bar;
					}
					if (bestWithMonster > bar.posXoffset) {
						bestWithMonster = bar.posXoffset;
						bwmBar = bar;
					}
				}
			}
		}

		if(bestPos==-1){
			Simulator.player.posX = bestWithMonster;		
			bwmBar.monster = 0;
		}else{
			Simulator.player.posX = bestPos;		
		}
		Sound.playJumpSound();
	}
	
	public static void stop(int i) {
		// A best of -1 disables saving. Otherwise the stored best only grows.
		if(InfoRenderer.best < player.pos-i && InfoRenderer.best!=-1){
			DownJumper.p.edit().putInt("best", ((int)Simulator.player.pos)-i).apply();
			InfoRenderer.best = ((int)Simulator.player.pos)-i;
		}
		stop = true;
		Simulator.player.aim = 0;
		Simulator.player.lifes = 0;
		Simulator.autoCount = 0;
		PlayerRenderer.playerDead();
		if(player.pos > 50){
			DownJumper.requestNewInterstitial();
		}
	}
	
	/**
	 * This is synchronized with simulate, so it cannot interleave with a tick. The next simulate
	 * rebuilds the floors from the new player at depth 0.
	 */
	public static synchronized void restart() {
		BackgroundRenderer.newXoffset();
		Simulator.stop = false;
		Simulator.stop2 = false;
		synchronized (Simulator.floors) {
			Simulator.floors = new ArrayList<Floor>();
			Floor.floorNumberCounter = 1;
		}
		Simulator.player = new Player();
	}
}
