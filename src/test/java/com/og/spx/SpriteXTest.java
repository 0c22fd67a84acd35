/*
 * Tests SpriteX on sprite files read from the assets of a started MyMain. It covers action and
 * frame changes on bullet_2, frame timing by delay, collision boxes under position and mirrored
 * scale, and the copied reference points of the FightMap_0 path. It also covers the empty sprite
 * made from null or from a missing file. Frames are never read directly: frameOf works out
 * bullet_2's frame from how far its collision box reaches.
 */
package com.og.spx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import android.graphics.PointF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.ZomRise.MyMain;

/** SpriteX's rules, on the shipped sprite files. */
@RunWith(RobolectricTestRunner.class)
public class SpriteXTest {

	@Before
	public void startTheActivityThatHoldsTheAssets() {
		// The sprite files are read through this activity, so every test starts one first.
		Robolectric.buildActivity(MyMain.class).setup();
	}

	private static SpriteX load(String path) {
		return new SpriteX("spx/" + path + ".sprite");
	}

	/** bullet_2's box grows by 1 px a side each frame (3 px at frame 0): a probe tells the frame. */
	private static int frameOf(SpriteX flame) {
		// A new bullet_0 for each call, moved along x and tested only for collision with the
		// flame.
		SpriteX probe = new SpriteX(load("sprite/bullet_0"));
		int frame = -1;
		for (int k = 0; k < 8; k++) {
			// Offsets 7.5 + k for k from 0 to 7. The box reaches one more offset per frame, so the
			// last k still touching is the frame, and at frame 5 only k up to 5 touch.
			probe.setPosition(flame.getX() + 7.5f + k, flame.getY());
			if (flame.collidesWith(probe))
				frame = k;
		}
		// Stays -1 if no offset touches, which none of the assertions accept.
		return frame;
	}

	@Test
	public void repeatingTheActionKeepsItsFrameAndAnotherActionStartsAtFrameZero() {
		SpriteX flame = new SpriteX(load("sprite/bullet_2"));
		flame.setFrame(5);
		// Action 0 is the current action, so repeating it keeps the frame set just before.
		flame.setAction(0);
		assertEquals(5, frameOf(flame));
		flame.setAction(1);
		assertEquals(0, frameOf(flame));
		// Action 7 also starts at frame 0, like any other new action.
		flame.setAction(7);
		assertEquals(0, frameOf(flame));
	}

	@Test
	public void framesMoveOnOncePerDelayAndFinishWhenTheActionWraps() throws InterruptedException {
		SpriteX flame = new SpriteX(load("sprite/bullet_2"));
		// A delay of 20 with sleeps of 25: two UpDates in a row make no step, and each UpDate
		// after a sleep makes exactly one.
		flame.setDelay(20);
		flame.UpDate();
		flame.UpDate();
		assertEquals(0, frameOf(flame));
		for (int k = 1; k < 8; k++) {
			Thread.sleep(25);
			flame.UpDate();
			assertEquals(k, frameOf(flame));
			assertFalse(flame.IsFrameFinish());
		}
		Thread.sleep(25);
		// The eighth step wraps from frame 7 to 0 and marks the action finished.
		flame.UpDate();
		assertEquals(0, frameOf(flame));
		assertTrue(flame.IsFrameFinish());

		// A frame past the end is held at the last, 7, and counts as finished; setting frame 2
		// then clears that.
		flame.setFrame(99);
		assertEquals(7, frameOf(flame));
		assertTrue(flame.IsFrameFinish());
		flame.setFrame(2);
		assertFalse(flame.IsFrameFinish());
		assertEquals(8, flame.getSequenceLength());
	}

	@Test
	public void collisionBoxesFollowThePositionAndAMirroredScale() {
		SpriteX shade = new SpriteX(load("sprite/map_shade_0"));
		SpriteX bullet = new SpriteX(load("sprite/bullet_0"));
		// The shade has one box, and at 400,240 it meets a bullet at 150,200.
		shade.setPosition(400, 240);
		assertEquals(1, shade.getCollidesCount());
		bullet.setPosition(150, 200);
		assertTrue(shade.collidesWith(bullet));
		// Scale -1 in x mirrors the box about x 400, so it misses 150 and meets 650, since 400 -
		// 250 and 400 + 250 mirror each other; the check holds from both sides.
		shade.SetScaleXY(-1, 1);
		assertFalse(shade.collidesWith(bullet));
		bullet.setPosition(650, 200);
		assertTrue(shade.collidesWith(bullet));
		assertTrue(bullet.collidesWith(shade));
	}

	@Test
	public void referencePointsAreNewPointsMovedByThePosition() {
		SpriteX path = load("autoway/FightMap_0");
		ArrayList<PointF> points = path.getReferenceArrayList();
		assertEquals(100, points.size());
		// Each call returns new points offset by the position: 70,-10 at the origin and 75,-3 at
		// 5,7. Changing a returned point leaves the sprite's own points as they were.
		assertEquals(new PointF(70, -10), points.get(0));
		SpriteX copy = new SpriteX(path);
		copy.setPosition(5, 7);
		assertEquals(new PointF(75, -3), copy.getReferenceArrayList().get(0));
		points.get(0).set(0, 0);
		assertNotSame(points.get(0), path.getReferenceArrayList().get(0));
		assertEquals(new PointF(70, -10), path.getReferenceArrayList().get(0));
	}

	@Test
	public void anUnknownSpriteOrAMissingFileGivesAHarmlessEmptySprite() {
		SpriteX bullet = new SpriteX(load("sprite/bullet_0"));
		// Both a copy of null and a file that is not there must accept every call and act as
		// empty: a negative box count, no collision either way, no frames and no points.
		for (SpriteX empty : new SpriteX[] {new SpriteX((SpriteX) null), load("sprite/no_such_sprite")}) {
			empty.setAction(1);
			empty.setFrame(2);
			empty.UpDate();
			assertTrue(empty.getCollidesCount() < 0);
			assertFalse(empty.collidesWith(bullet));
			assertFalse(bullet.collidesWith(empty));
			assertEquals(0, empty.getSequenceLength());
			assertTrue(empty.getReferenceArrayList().isEmpty());
		}
	}
}
