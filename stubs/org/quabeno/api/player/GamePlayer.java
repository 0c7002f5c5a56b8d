package org.quabeno.api.player;

// Host stand-in: player.
public class GamePlayer {

	private String song;

	public void playSong(String song) {
		this.song = song;
	}

	public void stopSong(String song) {
		if (song.equals(this.song)) {
			this.song = null;
		}
	}

	public String getSong() {
		return song;
	}
}
