/*
 * Builds one row of moving bars, numbered from a static counter that restart() resets to 1. The
 * first floor is one still bar under the player. Later floors alternate speed sign by number
 * parity, and their speed, spacing and width depend on the player's depth when the floor is
 * created.
 */
package renbedor.de.downjumper.calculator;

import java.util.ArrayList;
import java.util.List;

import renbedor.de.downjumper.RandomGenerator;

public class Floor {

	public static int floorNumberCounter = 1;
	public List<Bar> bars = new ArrayList<Bar>();
	public int width, distance;
	public boolean left = false;
	public float speed = 1;
	public int height = 30;
	public int widthOffset = 0;
	public int type = 1;
	public int floorNumber = 1;

	public Floor() {

		this.floorNumber = floorNumberCounter++;

		if (this.floorNumber == 1) {

			this.speed = 0;
			this.width = Simulator.sizeX / 4;
			this.distance = Simulator.sizeX / 4;

			// The bar gets no pickups, and its offset width+distance equals sizeX/2, for example
			// 500 when sizeX is 1000, which is the player's starting x.
			Bar b = new Bar(1, false, 0, this.width);
			b.posXoffset = (this.width + this.distance) * 1;
			b.floor = this;
			this.bars.add(b);
			
			this.type = 3;

		} else {
			// so is capped at 5 and sp grows without limit. At depth 130, so is 5 and sp is 1, so
			// an even floor draws its speed from randInt(4, 16).
			int so = (int) Simulator.player.pos / 20;
			if (so > 5) {
				so = 5;
			}
			int sp = (int) Simulator.player.pos / 100;

			// Simulator subtracts speed from every offset each tick, so a positive speed moves
			// bars toward lower x and a negative one toward higher x.
			if (this.floorNumber % 2 == 0) {
				this.speed = RandomGenerator.randInt(4, so + 10 + sp);
			} else {
				this.speed = RandomGenerator.randInt(-10 - so - sp, -4);
				this.left = true;
			}

			this.distance = RandomGenerator.randInt(100, 150);

			// Narrower bars only appear with depth, and type records the width chosen: 1 for 100,
			// 2 for 150, 3 for 200.
			if (Simulator.player.pos < 20) {
				this.width = 200;
				type = 3;
			} else if (Simulator.player.pos < 100) {
				int w = RandomGenerator.randInt(2, 3);
				if (w == 2) {
					this.width = 150;
					type = 2;
				} else if (w == 3) {
					this.width = 200;
					type = 3;
				}
			} else {
				int w = RandomGenerator.randInt(1, 3);
				if (w == 1) {
					this.width = 100;
					type = 1;
				} else if (w == 2) {
					this.width = 150;
					type = 2;
				} else if (w == 3) {
					this.width = 200;
					type = 3;
				}
			}

			// Nine bars at indices -1 to 7 are spaced width+distance apart. With width 150 and
			// distance 120 that gives -270, 0, 270 up to 1890, the range Simulator wraps them
			// within.
			for (int i = -1; i < 8; i++) {
				
				Bar b = new Bar(i, true, so, this.width);
				b.posXoffset = (this.width + this.distance) * i;
				b.floor = this;
				this.bars.add(b);
			}
		}
	}
}
