package com.jalbenia.tech.events.details

import app.cache.dao.BusinessRelationDao
import app.cache.places.BusinessRepository
import com.jalbenia.tech.cache.room.PlacesDb_Impl

/** The DAO over the events table, as EventDetailsViewModel names it: the place store's own DAO. */
internal val BusinessRepository.eventDao: BusinessRelationDao get() = dao

/** The database the DAO reads, as EventDetailsViewModel names it. */
internal val BusinessRelationDao.db: PlacesDb_Impl get() = database
