/*
 * Builds NPC paths from map 0's reference points with PointParser. Marks split the points,
 * CommitAutoPoint turns them into paths, and UpDate steps a walker along the chosen path. The
 * tests check that switching paths restarts the walker at the new path's first point. They also
 * check that repeated marks and a second commit add no empty path.
 */
package com.og.spxWay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.ZomRise.MyMain;
import com.og.Kernel.Kernel;

/** NPC paths cut from map 0's 100 reference points (ten paths of ten, path 0 starts at 70,-10). */
@RunWith(RobolectricTestRunner.class)
public class PointParserTest {

	@Before
	public void loadMapZerosPoints() {
		Robolectric.buildActivity(MyMain.class).setup();
		// PointParser reads the points from this loaded sprite by the name FightMap_0.
		Kernel.LoadSpx("spx/autoway/FightMap_0.sprite");
	}

	/**
	 * Each number goes to PointSplitMark in order, then one commit builds the paths.
	 */
	private static PointParser paths(int... marks) {
		PointParser p = new PointParser("FightMap_0");
		for (int m : marks)
			p.PointSplitMark(m);
		p.CommitAutoPoint();
		return p;
	}

	@Test
	public void choosingAnotherPathStartsItFromItsFirstPoint() {
		PointParser p = paths(1, 11);
		for (PointF point : p.ArrySplitList.get(0))
			p.UpDate(point.x, point.y, 0);
		assertTrue(p.IsWayEnd());
		p.SetAutoPointIndex(1);
		PointF first = p.GetWayFirstPointF();
		// A walker 100 px below the new path's first point gets a negative y back, aimed up at
		// that point.
		assertTrue(p.UpDate(first.x, first.y + 100, 0).y < 0);

		for (PointF point : p.ArrySplitList.get(1).subList(0, 12))
			p.UpDate(point.x, point.y, 0);
		// Path 1 is left part-way, at 0,400. Switching back to path 0 must aim at its first point,
		// 70,-10, to the left of 170,-10.
		p.UpDate(0, 400, 0);
		p.SetAutoPointIndex(0);
		assertTrue(p.UpDate(170, -10, 0).x < 0);
	}

	@Test
	public void repeatedMarksAndASecondCommitAddNoEmptyPath() {
		PointParser p = paths(1, 1, 11);
		p.CommitAutoPoint();
		// The doubled mark and the extra commit still give two paths, with path 0 starting at y
		// -10 and path 1 at x 153.
		assertEquals(2, p.GetAutoPointCount());
		assertEquals(-10, p.GetWayFirstPointF().y, 0);
		p.SetAutoPointIndex(1);
		assertEquals(153, p.GetWayFirstPointF().x, 0);
	}
}
