/*
 * Defines the app's Room database over the listed entity tables at schema version 8, with
 * Converters supplying column conversions for dates, lists and maps. provideRoomDatabase builds it
 * from the application context under the name in Constants and registers the 6-to-7 and 7-to-8
 * migrations, so an installed database at version 6 or 7 is upgraded in place. Each abstract
 * method hands out the DAO for one area, and Room generates their bodies.
 */
package com.dalmefen.hospice.service.database.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.dalmefen.hospice.service.database.room.daos.AvailableActionDao
import com.dalmefen.hospice.service.database.room.daos.BenefitPeriodDao
import com.dalmefen.hospice.service.database.room.daos.CompletedTaskDao
import com.dalmefen.hospice.service.database.room.daos.ConversationDao
import com.dalmefen.hospice.service.database.room.daos.ConversationMessageDao
import com.dalmefen.hospice.service.database.room.daos.ConversationUserDao
import com.dalmefen.hospice.service.database.room.daos.HospiceEnumDao
import com.dalmefen.hospice.service.database.room.daos.ParentPermissionDao
import com.dalmefen.hospice.service.database.room.daos.PatientDao
import com.dalmefen.hospice.service.database.room.daos.PermissionDao
import com.dalmefen.hospice.service.database.room.daos.PermissionDependencyDao
import com.dalmefen.hospice.service.database.room.daos.PermissionGroupDao
import com.dalmefen.hospice.service.database.room.daos.PermissionResourceDao
import com.dalmefen.hospice.service.database.room.daos.UserDao
import com.dalmefen.hospice.service.database.room.daos.UserProfileDao
import com.dalmefen.hospice.service.database.room.daos.VisitDao
import com.dalmefen.hospice.service.database.room.entities.*

@Database(
    entities = [VisitDB::class, AvailableActionsDB::class, PatientDB::class, AllergyDB::class, DiagnosisDB::class,
        PatientTagsDB::class, MedicationDB::class, CompletedTaskDB::class, UserProfileDB::class, HospiceEnumDB::class,
        PermissionDB::class, ParentPermissionsDB::class, PermissionResourceDB::class, PermissionGroupDB::class,
        PermissionDependencyDB::class, UserDB::class, ConversationDB::class, ConversationMessageDB::class,
        ConversationUserDB::class, ConversationsAndUsersAssociativeTable::class, BenefitPeriodDB::class],
    version = 8,
    exportSchema = false
)
/**
 * Registering Converters lets entity fields of type Date, List and Map be stored as columns.
 */
@TypeConverters(Converters::class)
abstract class HospiceDatabase : RoomDatabase() {

    // Holds the migrations and the builder so they can be reached without an instance.
    companion object {

        /**
         * Version 7 added these columns to the patients; those of version 6 take them as NULL, or 0
         * for the NOT NULL isMedispan.
         */
        private val MIGRATION_6_7 = object : Migration(6, 7) {
            // SQLite rejects adding a NOT NULL column without a non-null default, which is why
            // isMedispan carries one.
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE `HSSPPatient` ADD COLUMN `numberOfMedicationToReconcile` INTEGER DEFAULT NULL")
                db.execSQL("ALTER TABLE `HSSPPatient` ADD COLUMN `isMedispan` INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE `HSSPPatient` ADD COLUMN `medispanReconciliationDeadline` TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE `HSSPPatient` ADD COLUMN `codeStatus` TEXT DEFAULT NULL")
            }
        }

        /**
         * Version 8 keys the conversation users by user and conversation; their table is rebuilt
         * with its rows.
         */
        private val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SQLite cannot change a table's primary key in place, so the new shape is built
                // as a separate table with a composite key and a cascading foreign key to the
                // conversations.
                db.execSQL("CREATE TABLE `HSSPConversationUsers_new` (`userId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `photoUrl` TEXT NOT NULL, `userConversationId` TEXT NOT NULL, PRIMARY KEY(`userId`, `userConversationId`), FOREIGN KEY(`userConversationId`) REFERENCES `HSSPConversations`(`conversationId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                // Copies every existing row across, which requires each pair of userId and
                // userConversationId to be unique in the old table, or the new primary key makes
                // this insert fail.
                db.execSQL("INSERT INTO `HSSPConversationUsers_new` (`userId`, `firstName`, `lastName`, `photoUrl`, `userConversationId`) SELECT `userId`, `firstName`, `lastName`, `photoUrl`, `userConversationId` FROM `HSSPConversationUsers`")
                // Dropping the old table before the rename frees its name for the copy.
                db.execSQL("DROP TABLE `HSSPConversationUsers`")
                db.execSQL("ALTER TABLE `HSSPConversationUsers_new` RENAME TO `HSSPConversationUsers`")
            }
        }

        /**
         * Uses the application context so the database does not hold on to an activity.
         */
        fun provideRoomDatabase(context: Context): HospiceDatabase {
            // Locks on the companion object while building, yet each call still returns a newly
            // built database, as nothing is stored here.
            return synchronized(this) {
                Room.databaseBuilder(
                    context.applicationContext,
                    HospiceDatabase::class.java,
                    Constants.DATABASE_NAME
                ).addMigrations(MIGRATION_6_7, MIGRATION_7_8).build()
            }
        }
    }

    abstract fun visitDao(): VisitDao

    abstract fun availableActionDao(): AvailableActionDao

    abstract fun patientDao(): PatientDao

    abstract fun completedTaskDao(): CompletedTaskDao

    abstract fun userProfileDao(): UserProfileDao

    abstract fun hospiceEnumDao(): HospiceEnumDao

    abstract fun permissionDao(): PermissionDao

    abstract fun parentPermissionDao(): ParentPermissionDao

    abstract fun permissionResourceDao(): PermissionResourceDao

    abstract fun permissionGroupDao(): PermissionGroupDao

    abstract fun permissionDependencyDao(): PermissionDependencyDao

    abstract fun userDao(): UserDao

    // The conversation DAOs cover the three conversation tables; the associative table listed in
    // the entities has no accessor of its own here.
    abstract fun conversationDao(): ConversationDao

    abstract fun conversationMessageDao(): ConversationMessageDao

    abstract fun conversationUserDao(): ConversationUserDao

    abstract fun benefitPeriodDao(): BenefitPeriodDao

}
