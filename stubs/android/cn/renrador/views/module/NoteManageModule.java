/*
 * Stand-in for the pen maker's note library: the note store. Notes are NoteEntity rows (greenDAO);
 * a note's pages live in the data folder under <dataDir>/<noteKey>/ (see WhiteBoardView).
 */
package cn.renrador.views.module;

import cn.renrador.model.db.DaoSession;
import cn.renrador.model.db.NoteEntityDao;
import cn.renrador.model.entity.note.NoteEntity;

import java.io.File;
import java.util.List;

public class NoteManageModule {

    /** The scratch note every board opens on by default. */
    public static final String TMP_KEY = "android_tmp";

    private final NoteEntityDao dao;

    public NoteManageModule(DaoSession daoSession) {
        this.dao = daoSession.getNoteEntityDao();
    }

    public NoteEntity getNoteEntity(String noteKey) {
        return dao.queryBuilder().where(NoteEntityDao.Properties.NoteKey.eq(noteKey)).unique();
    }

    /** The named notes, most recently written first (the scratch note is not among them). */
    public List<NoteEntity> getNoteLately() {
        return dao.queryBuilder().where(NoteEntityDao.Properties.NoteKey.notEq(TMP_KEY))
                .orderDesc(NoteEntityDao.Properties.UpdateTime).list();
    }

    public NoteEntity createNote(String noteKey, String title, long userId, int deviceType, boolean horizontal) {
        NoteEntity note = new NoteEntity(null, noteKey, title, deviceType, horizontal ? 1 : 0, userId,
                System.currentTimeMillis());
        dao.insert(note);
        return note;
    }

    public void updateNote(NoteEntity note) {
        note.setUpdateTime(System.currentTimeMillis());
        dao.update(note);
    }

    /** Deletes the note and its pages. */
    public void deleteNote(NoteEntity note, String dataDir) {
        dao.delete(note);
        delete(new File(dataDir, note.getNoteKey()));
    }

    /**
     * Saves the scratch note's pages as a new note with this name: its page folder moves to the new
     * key and the scratch note starts empty. Null when there is no scratch note or it can't move.
     */
    public NoteEntity tmpSaveToNote(String noteName, long userId, String dataDir) {
        NoteEntity tmp = getNoteEntity(TMP_KEY);
        String key = "note_" + System.currentTimeMillis();
        File from = new File(dataDir, TMP_KEY);
        if (tmp == null || (from.exists() && !from.renameTo(new File(dataDir, key)))) {
            return null;
        }
        return createNote(key, noteName, userId, tmp.getDeviceType(), tmp.getIsHorizontal() > 0);
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) delete(c);
        }
        f.delete();
    }
}
