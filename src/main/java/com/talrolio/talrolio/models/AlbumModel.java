package com.talrolio.talrolio.models;

import java.util.ArrayList;

/**
 * The photo albums found on the device, in the order the album page lists them.
 */
public class AlbumModel {
    public static class Album {
        public String name;
        // Path of the album's newest photo
        public String albumThumbnail;
        // The thumbnail file can be read
        public boolean valid;

        public Album(String name, String albumThumbnail, boolean valid) {
            this.name = name;
            this.albumThumbnail = albumThumbnail;
            this.valid = valid;
        }
    }

    public static ArrayList<Album> albumArray = new ArrayList<>();

    public static void resetAlbum() {
        albumArray.clear();
    }
}
