/*
 * Keeps one string of game data in the RMS record store "Agency3" as a single writeUTF-encoded
 * record and caches it in gameData. open loads or creates that record, saveGame overwrites it and
 * updates the cache, and getGameData triggers the first load on demand. myGame is the open store
 * or null, and gameHaveBeenInit stops later opens from reading the record again.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

class SaveGame {

    static RecordStore myGame;
    static boolean gameHaveBeenInit = false;
    static String gameData;

    private SaveGame() {
    }

    /**
     * Adds the default string as the store's first record, which a new store numbers 1, the ID
     * that open and saveGame use; on failure the store is closed and gameData is left unchanged.
     */
    private static void initialize() {
        ByteArrayOutputStream gameStream = new ByteArrayOutputStream();
        DataOutputStream gameDataOutputStream = new DataOutputStream(
                gameStream);

        try {
            byte bArray[];
            String levelData = "A@0/B*0~C^0(D)0!E#0%F&0";

            try {
                gameDataOutputStream.writeUTF(levelData);
                bArray = gameStream.toByteArray();
                gameDataOutputStream.close();
            } catch (IOException e) {
                System.out.println(e);
                throw new RecordStoreException();
            }
            myGame.addRecord(bArray, 0, bArray.length);
            gameData = levelData;
        } catch (RecordStoreException e) {
            close();
            System.out.println(e);
        }
    }

    static void open() {
        try {
            myGame = RecordStore.openRecordStore("Agency3", true);
            // The store is opened on every call but read only the first time, and the caller has
            // to close it.
            if (gameHaveBeenInit == true) {
                return;
            }

            if (myGame.getNumRecords() == 0) {
                initialize(); //ini gamedata
            } else {
                byte bData[] = myGame.getRecord(1);

                if (bData != null) {
                    try {
                        ByteArrayInputStream gameStream = new ByteArrayInputStream(
                                bData);
                        DataInputStream gameDataInputStream = new DataInputStream(
                                gameStream);
                        gameData = gameDataInputStream.readUTF();
                        gameDataInputStream.close();

                        // An empty stored string is replaced by the default and written back to
                        // record 1.
                        if (gameData.equals("")) {
                            gameData = "A@0/B*0~C^0(D)0!E#0%F&0";
                            saveGame(gameData);//set record 1 with data
                        }
                    } catch (IOException e) {
                    }
                }
            }
            // Also reached when initialize failed, because initialize catches its own errors.
            gameHaveBeenInit = true;
        } catch (RecordStoreException e) {
            System.out.println(e);
        }
    }

    static void close() {
        if (myGame != null) {
            try {
                myGame.closeRecordStore();
            } catch (RecordStoreException e) {
            }
            myGame = null;
        }
    }

    static void saveGame(String data) {
        try {
            byte bArray[];

            try {
                ByteArrayOutputStream gameStream = new ByteArrayOutputStream();
                DataOutputStream gameDataOutputStream = new DataOutputStream(
                        gameStream);

                gameDataOutputStream.writeUTF(data);
                bArray = gameStream.toByteArray();
                gameDataOutputStream.close();
            } catch (IOException e) {
                throw new RecordStoreException();
            }
            // With no open store, the store is opened just for this write and closed afterwards,
            // even if setRecord throws.
            if (myGame == null) {
                open();
                try {
                    myGame.setRecord(1, bArray, 0, bArray.length);
                } finally {
                    close();
                }
            } else {
                myGame.setRecord(1, bArray, 0, bArray.length);
            }
        } catch (RecordStoreException e) {
        }

        // The cache is updated even when the write fails, because store errors are swallowed
        // above.
        gameData = data;
    }

    static String getGameData() {
        // Opens and closes at once so the first read does not leave the store open.
        if (gameHaveBeenInit == false) {
            open();
            close();
        }
        return gameData;
    }
} // END class SaveGame
