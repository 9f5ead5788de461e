/*
 * Mutable player state (depth as a floor index, screen x, lives, animation counters) plus static
 * limits for lives, auto-jump and flight.
 */
package renbedor.de.downjumper.calculator;

public class Player {
	
	public static int maxLifes=1, autoJumpCount=5, flyCount=10;
	
	public float pos = 0;
	public float drawPos = 0;
	public int posX=300;
	
	public int lifes = 0;
	public int lifesAnim=0;
	public int powerAnim=0;
	public int coinAnim=0;
	public int aim=0;
	
	public Player(){
		this.posX = Simulator.sizeX/2;
	}
}
