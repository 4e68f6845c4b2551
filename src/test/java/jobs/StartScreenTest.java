/*
 * Starts the activity against a local socket that accepts the connection and never answers, so the
 * game stays on its start process. While it waits, the test checks the screen. The device's view
 * must be the game canvas's view, and WGUntill.process must grow between two 300 ms waits. The
 * current process must be ProcessStart showing a LogoPersentItem, and the screen bitmap must be
 * 240 by 320.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.net.InetAddress;
import java.net.ServerSocket;

import main.WG;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.AppRunner;

import process.ProcessStart;
import standin.Device;
import testkit.Game;
import ui.LogoPersentItem;
import untill.WGUntill;

@RunWith(AppRunner.class)
public class StartScreenTest {
	@Test
	public void theActivityShowsTheLogoFormWhileTheGameLoopConnects() throws Exception {
		// A server that takes the connection and never answers keeps the start screen up.
		try (ServerSocket silent = new ServerSocket(10008, 50, InetAddress.getByName("game.example"))) {
			Game game = new Game(null, Device.launch());
			game.device.waitMs(300);
			assertSame(game.device.view, WG.instance.myCanvas.getView());
			// process is sampled before and after a further 300 ms; a larger second value shows
			// the loop is ticking.
			int tick = WGUntill.process;
			game.device.waitMs(300);
			assertTrue("the game loop runs", WGUntill.process > tick);
			assertTrue(WG.instance.GM.proMan.GetCurPro() instanceof ProcessStart);
			assertFalse(game.find(LogoPersentItem.class).isEmpty());

			Bitmap screen = game.device.screen();
			game.device.shot("/tmp/start.png");
			assertEquals(240, screen.getWidth());
			assertEquals(320, screen.getHeight());
		}
	}
}
