package me.oliver276.medic;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.StandInServer;
import org.bukkit.StandInServer.OnlinePlayer;
import org.junit.Test;

public class StableTest {
	/**
	 * Returns everything printed during the run; player() must be called after this, since it
	 * reads the server that this run installed.
	 */
	private String run(String lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		StandInServer.main(new String[] {"Steve", "Alex"});
		return out.toString();
	}

	private OnlinePlayer player(String name) {
		return (OnlinePlayer) Bukkit.getServer().getPlayer(name);
	}

	@Test
	public void enablesAndDisables() throws Exception {
		StringBuilder logged = new StringBuilder();
		// The filter only records messages: append never returns null, so every record still
		// passes.
		Logger.getGlobal().setFilter(record -> logged.append(record.getMessage()) != null);
		run("");
		assertEquals("Medic enabled!Medic disabled!", logged.toString());
	}

	@Test
	public void setsOwnHealth() throws Exception {
		run("Steve sethealth 7.5\n");
		assertEquals(7.5, player("Steve").health, 0);
	}

	@Test
	public void setsAnotherPlayersHealth() throws Exception {
		assertEquals("[to Alex] \u00a7aYou have had your health set to 3.0.\n[to Steve] \u00a7aAlex has had their health set to 3.0.\n", run("Steve sethealth 3 alex\n"));
		assertEquals(3, player("Alex").health, 0);
	}

	@Test
	public void setsOwnFood() throws Exception {
		run("Steve setfood 5\n");
		assertEquals(5, player("Steve").food);
	}

	@Test
	public void setsAnotherPlayersFood() throws Exception {
		run("Steve setfood 6 Alex\n");
		assertEquals(6, player("Alex").food);
	}

	@Test
	public void refusesConsole() throws Exception {
		assertEquals("[to console] \u00a7cThe console cannot use SetAmounts\n", run("console sethealth 5\n"));
	}

	@Test
	public void rejectsBadInput() throws Exception {
		assertEquals("E ten\nE NaN\nE -1\nE 21\nE 21\n".replace("E ", "[to Steve] Error: invalid numeric amount: ") + "[to Steve] \u00a7cCould not find player Bob. Maybe they're offline.\n[to Steve] /sethealth <amount> [player]\n", run("Steve sethealth ten\nSteve sethealth NaN\nSteve sethealth -1\nSteve sethealth 21\nSteve sethealth 21 Alex\nSteve setfood 5 Bob\nSteve sethealth\n"));
		// Every rejected input leaves health at its starting 20, so the two players sum to 40.
		assertEquals(40, player("Steve").health + player("Alex").health, 0);
	}
}
