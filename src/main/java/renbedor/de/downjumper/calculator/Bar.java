/*
 * Holds one platform segment of a floor, with its horizontal offset and the pickups rolled once at
 * construction. The rolls read the simulator's player depth and its fly and auto-jump counters.
 */
package renbedor.de.downjumper.calculator;

import renbedor.de.downjumper.RandomGenerator;

public class Bar {

	public boolean coin = false;
	public boolean health = false;
	public boolean power = false;
	public int jelly = 0;
	public boolean ship = false;
	public int monster = 0;

	public int posXoffset;
	public Floor floor;
	public int number;
	
	public Bar(int number, boolean yes, int so, int width) {
		
		this.number = number;
		
		if(yes){
			// The chain stops at the first hit, so each bar gets at most one pickup kind. A larger
			// so (up to 5, from Floor) narrows the first draw, so coins become likelier deeper
			// down.
			if (RandomGenerator.randInt(0, 9-so) == 1) {
				this.coin = true;
			} else if (RandomGenerator.randInt(0, 15) == 1) {
				this.health = true;
			} else if (RandomGenerator.randInt(0, 15) == 1 && Simulator.flyCount <= 0 && Simulator.autoCount <= 0 && Simulator.player.pos > 20) {
				this.power = true;
			} else if (RandomGenerator.randInt(0, 30) == 1 && Simulator.flyCount <= 0 && Simulator.autoCount <= 0 && Simulator.player.pos > 60) {
				this.ship = true;
			} else if (RandomGenerator.randInt(0, 10) == 1 && width > 70 && Simulator.player.pos > 40) {
				this.monster = RandomGenerator.randInt(1, 14);
			} else if (RandomGenerator.randInt(0, 4) == 1 && Simulator.player.pos > 100) {
				this.coin = true;
			} else if (RandomGenerator.randInt(0, 4) == 1 && Simulator.player.pos > 200) {
				this.coin = true;
			} else if (RandomGenerator.randInt(0, 4) == 1 && Simulator.player.pos > 300) {
				this.coin = true;
			} else if (RandomGenerator.randInt(0, 4) == 1 && Simulator.player.pos > 400) {
				this.coin = true;
			}
		}
	}
}
