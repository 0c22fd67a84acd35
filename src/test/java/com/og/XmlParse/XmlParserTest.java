/*
 * Loads two test tables through the kernel. byposition.xml gives 2 rows of 3 columns, read by row
 * and column or by a row's key, and a column past the last reads as null. short.xml has a short
 * row, and the whole table is then not registered.
 */
package com.og.XmlParse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.Dorrabex.ZomRise.MyMain;
import com.og.Kernel.Kernel;

/** The engine's tables: a header of types, then rows read by attribute position. */
@RunWith(RobolectricTestRunner.class)
public class XmlParserTest {

	@Test
	public void rowsAreReadByPositionAndAShortRowDropsTheWholeFile() {
		Robolectric.buildActivity(MyMain.class).setup();
		Kernel.LoadXml("test/byposition.xml");
		XmlParser table = Kernel.GetXml("byposition");
		assertEquals(2, table.GetRow());
		assertEquals(3, table.GetCol());
		assertEquals("npc_a", table.GetXmlSection(0, 0));
		assertEquals("1.5", table.GetXmlSection(0, 2));
		// Finds the row keyed npc_b and returns its column 1.
		assertEquals("45", table.GetXmlFindIndexSection("npc_b", 1));
		// Column 3 is one past the last of 3 and reads as null rather than failing.
		assertNull(table.GetXmlSection(1, 3));

		Kernel.LoadXml("test/short.xml");
		assertNull(Kernel.GetXml("short"));
	}
}
