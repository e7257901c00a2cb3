package app.cache.dao

/** BusinessRelationDao's names of its write tasks (run by Wh.a_2.D in a transaction). */
typealias EntityWriteBlock = WriteCallable

typealias RelationWriteBlock = ListWriteCallable

typealias FeatureQueryBlock = UpdateCallable
