/*
 * Opens the help from UiStatics.helpitem, checks the first answer, picks the second question, and
 * then checks that 客服 opens the customer service form with its prompt and sender label.
 */
package jobs;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AppRunner;
import testkit.Game;
import ui.HelpItemSmall;
import ui.UiStatics;

/** Job 61: the help's questions and answers, and 客服 writing to customer service. */
@RunWith(AppRunner.class)
public class HelpTest {
	@Test
	public void theHelpAnswersAndWritesToCustomerService() throws Exception {
		Game game = Game.enterCity();
		game.tap(UiStatics.helpitem);
		game.waitForText("花费少量金币可以使您在玩游戏的时候更加轻松");
		game.tap(game.find(HelpItemSmall.class).get(1));
		game.waitForText("将光标移动到等待倒计时前面的箭头，点击它，花费一定的金币就能加速");
		game.tapButton("客服");
		game.waitForText("请输入您的问题发给客服人员");
		game.waitForText("游戏客服");
	}
}
