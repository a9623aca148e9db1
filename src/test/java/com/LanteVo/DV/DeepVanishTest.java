/*
 * Runs the plug-in inside a StandInServer, feeding it console-style lines and checking the printed
 * text and the config.yml it writes. All output shares one buffer; run clears it first, so each
 * run returns only what its own lines printed, while player state carries over between runs. edit
 * changes config.yml on disk, and the change takes effect only through the /vanreload that edit
 * then sends.
 */
package com.LanteVo.DV;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.StandInServer;

// Each test loads the plug-in from the build's plugin.yml in a folder of its own, with players of its own.
class DeepVanishTest
{
	@TempDir
	File folder;
	/**
	 * Collects log records, console output and every player's messages, all printed through the
	 * stream given to the server.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	@BeforeEach
	void start() throws Exception
	{
		server = new StandInServer(folder, getClass().getClassLoader(), new PrintStream(out, true, StandardCharsets.UTF_8));
	}

	private String run(String... lines) throws Exception
	{
		out.reset();
		for (String line : lines)
			server.line(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	private Path config()
	{
		return folder.toPath().resolve("plugins/DeepVanish/config.yml");
	}

	private void edit(String from, String to) throws Exception
	{
		// Replaces every occurrence of from in the raw text; if from is absent the file is
		// rewritten unchanged and the reload still runs.
		Files.writeString(config(), Files.readString(config()).replace(from, to));
		run("console /vanreload");
	}

	private static void assertShows(String log, String... lines)
	{
		// Checks substrings only, so order and extra lines in the log don't matter.
		for (String line : lines)
			assertTrue(log.contains(line), line + " not in:\n" + log);
	}

	@Test
	void enableWritesDefaultConfigAndDisableIsLogged() throws Exception
	{
		Map<String, Object> config = new Yaml().load(Files.readString(config()));
		assertEquals("&p joined the game", config.get("Join Message"));
		assertEquals(false, config.get("Vanish-Pickup"));
		assertEquals("1.0", config.get("Version"));
		// The disable line appears only after stop, while the enable line has been in the buffer
		// since start built the server.
		server.stop();
		assertShows(out.toString(StandardCharsets.UTF_8), "DeepVanish v1.0 is now enabled.", "DeepVanish v1.0 is now disabled.");
	}

	@Test
	void vanishHidesFromPlayersWithoutSeeUntilReappear() throws Exception
	{
		// bob lacks deepvanish.see, so his tab drops alice while carol's keeps her; /van while
		// vanished gets the already-vanished reply, /rea after /unvanish gets the not-vanished
		// one, and bob is refused for lacking deepvanish.use.
		String log = run("join alice deepvanish.use", "join bob", "join carol deepvanish.see", "alice /vanish", "tab bob", "tab carol", "alice /van", "alice /unvanish", "tab bob", "alice /rea", "bob /vanish");
		assertShows(log, "bob sees [bob, carol]", "carol sees [alice, bob, carol]", "[alice] \u00a71[DeepVanish] \u00a7rYou are already vanished!",
				"bob sees [alice, bob, carol]", "You aren't currently vanished!", "[bob] \u00a74You do not have permission to use this!");
	}

	@Test
	void vanaddAndVanremoveKeepActionVanishedInConfig() throws Exception
	{
		// alice's second /vanadd must not add her twice, as the list check below shows.
		run("join alice deepvanish.use", "join bob deepvanish.use", "alice /vanadd", "alice /vanadd", "bob /vanadd");
		assertEquals(List.of("alice", "bob"), new Yaml().<Map<String, Object>>load(Files.readString(config())).get("Action-Vanished"));
		run("alice /vanremove");
		assertEquals(List.of("bob"), new Yaml().<Map<String, Object>>load(Files.readString(config())).get("Action-Vanished"));
	}

	@Test
	void vanleaveAndVanjoinBroadcastInMessageColor() throws Exception
	{
		run("join alice deepvanish.use", "join bob");
		assertShows(run("alice /vanleave", "tab bob"), "[bob] \u00a7ealice left the game", "bob sees [bob]");
		assertShows(run("alice /vanjoin", "tab bob"), "[bob] \u00a7ealice joined the game", "bob sees [alice, bob]");
		run("alice /vanleave");
		assertShows(run("alice /reappear"), "[bob] \u00a7ealice joined the game");
	}

	@Test
	void vanreloadTakesAnEditOfConfig() throws Exception
	{
		run("join alice deepvanish.use");
		// Each edit reloads; the join text changes first, then &e becomes &a, so alice's /vanjoin
		// shows §awelcome alice.
		edit("&p joined the game", "welcome &p");
		edit("&e", "&a");
		assertShows(run("alice /vanjoin"), "[alice] \u00a7awelcome alice");
	}

	@Test
	void newcomerWithoutSeeDoesNotSeeVanished() throws Exception
	{
		// alice vanishes before bob and carol join, so a newcomer must be hidden from on join.
		assertShows(run("join alice deepvanish.use", "alice /vanish", "join bob", "join carol deepvanish.see", "tab bob", "tab carol"),
				"bob sees [bob, carol]", "carol sees [alice, bob, carol]");
	}

	@Test
	void actionVanishedJoinAndQuitAreSilentAndJoinVanishes() throws Exception
	{
		run("join alice deepvanish.use", "join bob", "alice /vanadd");
		// alice is Action-Vanished, so neither her quit nor her rejoin may broadcast, and
		// rejoining vanishes her.
		String log = run("quit alice", "join alice", "tab bob");
		assertFalse(log.contains("the game"), log);
		assertShows(log, "You are now vanished!", "bob sees [bob]");
	}

	@Test
	void pickupIsCancelledWhileVanishedUnlessAllowed() throws Exception
	{
		assertShows(run("join alice deepvanish.use", "alice /vanish", "pickup alice"), "cancelled PlayerPickupItemEvent");
		// alice is still vanished from the first run; after the edit her pickup goes through.
		edit("Vanish-Pickup: false", "Vanish-Pickup: true");
		assertFalse(run("pickup alice").contains("cancelled"));
	}

	@Test
	void vanishedChestOpensAsReadOnlyCopy() throws Exception
	{
		String log = run("join alice deepvanish.use", "alice /vanish", "chest alice diamond stone", "click alice");
		assertShows(log, "alice opens CHEST [DIAMOND, STONE]", "cancelled PlayerInteractEvent", "cancelled InventoryClickEvent");
		// bob never vanished, so his chest opens normally and nothing is cancelled.
		assertFalse(run("join bob", "chest bob apple", "click bob").contains("cancelled"));
	}
}
