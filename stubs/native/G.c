/* Stand-in for the game's native library G: the game itself is not part of this shell. */
