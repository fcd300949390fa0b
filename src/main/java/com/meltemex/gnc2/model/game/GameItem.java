package com.meltemex.gnc2.model.game;

/**
 * A nickname offered by the nickname service.
 */
public class GameItem {
}
