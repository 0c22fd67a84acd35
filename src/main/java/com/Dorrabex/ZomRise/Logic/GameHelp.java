package com.Dorrabex.ZomRise.Logic;

/**
 * Overlay scene showing the help text. As GameAbout, any touch release returns with Back2Scene to
 * the calling scene in slot 0 (StartGame, FightLayer or InterfacePause; the fight callers also put
 * true in slot 1), and exit clears the slots. Only the title and the text differ.
 */
public class GameHelp extends GameAbout {

	public GameHelp(String name) {
		super(name);
		m_strTitleImage = "Title_Help";
		m_strWordImage = "Help_word";
	}
}
