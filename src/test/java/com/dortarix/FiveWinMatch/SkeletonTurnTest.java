/*
 * Checks that a SkeletonTurn survives a persist-then-parse round trip, and that parse falls back
 * to fresh-turn defaults (counter 1, totals 99, calls -1, wins 0, empty strings) on null, partial
 * or malformed input.
 */
package com.dortarix.FiveWinMatch;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkeletonTurnTest {

	/**
	 * Encodes the JSON text as UTF-16 bytes, so these string cases pass only if SkeletonTurn.parse
	 * decodes that same charset.
	 */
	private static SkeletonTurn parse(String json) {
		return SkeletonTurn.parse(json.getBytes(StandardCharsets.UTF_16));
	}

	/**
	 * Compares all ten fields in one place, with data first and starter last.
	 */
	private static void assertTurn(SkeletonTurn t, String data, int turnCounter, int myTotal, int otherTotal,
			int myCall, int otherCall, int myWin, int otherWin, String turnWin, String starter) {
		assertEquals(data, t.data);
		assertEquals(turnCounter, t.turnCounter);
		assertEquals(myTotal, t.myTotal);
		assertEquals(otherTotal, t.otherTotal);
		assertEquals(myCall, t.myCall);
		assertEquals(otherCall, t.otherCall);
		assertEquals(myWin, t.myWin);
		assertEquals(otherWin, t.otherWin);
		assertEquals(turnWin, t.turnWin);
		assertEquals(starter, t.starter);
	}

	@Test
	public void persistThenParseKeepsAllTenFields() {
		SkeletonTurn turn = new SkeletonTurn();
		turn.setStarter("p1");
		turn.data = "3,4";
		turn.turnCounter = 5;
		turn.myTotal = 40;
		turn.otherTotal = 55;
		turn.myCall = 2;
		turn.otherCall = 3;
		turn.myWin = 1;
		turn.otherWin = 2;
		turn.turnWin = "p2";

		// Feeds persist's bytes straight back into parse, so persist must write the encoding that
		// parse reads.
		assertTurn(SkeletonTurn.parse(turn.persist()), "3,4", 5, 40, 55, 2, 3, 1, 2, "p2", "p1");
	}

	@Test
	public void parseNullGivesFreshTurn() {
		assertTurn(SkeletonTurn.parse(null), "", 1, 99, 99, -1, -1, 0, 0, "", "");
	}

	/**
	 * In the second case parsing stops at the first wrongly typed value: myTotal "many" leaves
	 * otherTotal 7 and starter p1 unread.
	 */
	@Test
	public void partialOrBadDataKeepsDefaults() {
		// missing keys
		assertTurn(parse("{\"myWin\":3,\"starter\":\"p2\"}"), "", 1, 99, 99, -1, -1, 3, 0, "", "p2");
		// wrong type partway: fields before it stay set, the rest keep defaults
		assertTurn(parse("{\"data\":\"x\",\"turnCounter\":4,\"myTotal\":\"many\",\"otherTotal\":7,\"starter\":\"p1\"}"),
				"x", 4, 99, 99, -1, -1, 0, 0, "", "");
		// JSON that doesn't parse
		assertTurn(parse("not json"), "", 1, 99, 99, -1, -1, 0, 0, "", "");
	}
}
