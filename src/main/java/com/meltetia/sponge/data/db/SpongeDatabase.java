/*
 * Declares the database and the two DAO getters. Callers should reach data only through the object
 * that create returns; Room builds that object, and it supplies the schema and both DAO instances.
 */
package com.meltetia.sponge.data.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.ReviewConverterHolder;

/**
 * The app's Room database, with the tables MediaReviews (one review of one MediaStore item) and
 * Sessions (one cleaning session). No annotation processor runs, so SpongeDatabase_Impl is the
 * generated half written by hand; Room.databaseBuilder finds it by its name. The MediaReviews DAO
 * is ReviewConverterHolder kind 0 and the Sessions DAO is SessionDao, over the statements of
 * SessionViewHolder.
 */
public abstract class SpongeDatabase extends RoomDatabase {

    /**
     * The file keeps this name in the app's database directory, so renaming it makes Room open a
     * new, empty file.
     */
    public static final String DATABASE_NAME = "sponge_database";

    /**
     * Opens (creating on first use) the database file of the app. Queries must run off the main
     * thread, as Room requires.
     */
    public static SpongeDatabase create(Context context) {
        return Room.databaseBuilder(context, SpongeDatabase.class, DATABASE_NAME).build();
    }

    public abstract ReviewConverterHolder mediaReviewDao();

    public abstract SessionDao sessionDao();
}
