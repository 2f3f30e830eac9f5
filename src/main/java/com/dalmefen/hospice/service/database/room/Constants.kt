/*
 * Holds the file name given to Room's database builder.
 */
package com.dalmefen.hospice.service.database.room

object Constants {

    const val DATABASE_NAME = "dalmefen_hospice_database"
}
