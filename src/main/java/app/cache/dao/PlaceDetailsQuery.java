/*
 * Builds paged business results in two passes over one cursor. The first pass registers every
 * non-null business_id as a key in three maps; the maps are then handed to BusinessRelationDao's
 * loadBusinesses, loadCategories and loadServices, and the second pass, after rewinding the
 * cursor, combines each row's cross-reference with the business, category list and service list
 * found under its business_id.
 */
package app.cache.dao;

import android.database.Cursor;

import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.entities.CrossRefPagedBusinesses;
import app.cache.entities.DbBusinessEntity;
import app.cache.query.RoomQuery;
import app.callbacks.RoomSqlQuery;
import app.db.cursor.CursorUtil;
import app.filters.FeatureType;
import app.place.aggregate.DbPagedBusinessQueryResult;
import app.util.ArrayMap;

import java.util.ArrayList;

public final class PlaceDetailsQuery extends RoomQuery {
   public final BusinessRelationDao dao;

   public PlaceDetailsQuery(BusinessRelationDao dao, RoomSqlQuery query, PlacesDb_Impl database, String... tables) {
      super(query, database, (String[])tables);
      this.dao = dao;
   }

   @Override
   public final ArrayList convertRows(Cursor cursor) {
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int latLngIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lat_lng_id");
      int featureTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feature_type");
      int businessIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_id");
      // The three maps share the same keys; businesses starts with null values, while categories
      // and services start with an empty list per key.
      ArrayMap businesses = new ArrayMap(0);
      ArrayMap categories = new ArrayMap(0);
      ArrayMap services = new ArrayMap(0);

      // First pass: collect the business ids whose relations are loaded in bulk.
      while(cursor.moveToNext()) {
         String businessKey;
         if (cursor.isNull(businessIdIndex)) {
            businessKey = null;
         } else {
            businessKey = cursor.getString(businessIdIndex);
         }

         if (businessKey != null) {
            businesses.put(businessKey, (Object)null);
         }

         String categoryKey;
         if (cursor.isNull(businessIdIndex)) {
            categoryKey = null;
         } else {
            categoryKey = cursor.getString(businessIdIndex);
         }

         // The containsKey check keeps one list per business, so rows repeating a business_id,
         // e.g. "a", "a", give one key and one shared list.
         if (categoryKey != null && !categories.containsKey(categoryKey)) {
            categories.put(categoryKey, new ArrayList());
         }

         String serviceKey = null;
         if (!cursor.isNull(businessIdIndex)) {
            serviceKey = cursor.getString(businessIdIndex);
         }

         if (serviceKey != null && !services.containsKey(serviceKey)) {
            services.put(serviceKey, new ArrayList());
         }
      }

      // Rewinding to -1 is needed because the first pass left the cursor after the last row;
      // without it the second loop would read nothing and return an empty list.
      cursor.moveToPosition(-1);
      BusinessRelationDao dao = this.dao;
      dao.loadBusinesses(businesses);
      dao.loadCategories(categories);
      dao.loadServices(services);
      ArrayList results = new ArrayList(cursor.getCount());

      while(cursor.moveToNext()) {
         CrossRefPagedBusinesses crossRef;
         // A row yields a null cross-reference only when all four columns are null; otherwise
         // feature_type must hold a non-null known name.
         if (cursor.isNull(idIndex) && cursor.isNull(latLngIdIndex) && cursor.isNull(featureTypeIndex) && cursor.isNull(businessIdIndex)) {
            crossRef = null;
         } else {
            long id = cursor.getLong(idIndex);
            String latLngId = cursor.getString(latLngIdIndex);
            String featureTypeName = cursor.getString(featureTypeIndex);
            // getClass makes a null feature_type throw NullPointerException here, e.g. for a row
            // with an id but no feature type.
            featureTypeName.getClass();
            FeatureType featureType;
            // These five names match the strings RemoteKeysDao.featureTypeToString writes; any
            // other text, including a change of case such as "nearby", throws
            // IllegalArgumentException.
            switch(featureTypeName) {
            case "Nearby":
               featureType = FeatureType.Nearby;
               break;
            case "HomeNearby":
               featureType = FeatureType.HomeNearby;
               break;
            case "EatIn":
               featureType = FeatureType.EatIn;
               break;
            case "Delivery":
               featureType = FeatureType.Delivery;
               break;
            case "ClickCollect":
               featureType = FeatureType.ClickCollect;
               break;
            default:
               StringBuilder message = new StringBuilder("Can't convert value to enum, unknown value: ");
               message.append(featureTypeName);
               throw new IllegalArgumentException(message.toString());
            }

            String businessId = cursor.getString(businessIdIndex);
            crossRef = new CrossRefPagedBusinesses(id, latLngId, featureType, businessId);
         }

         String businessKey;
         if (cursor.isNull(businessIdIndex)) {
            businessKey = null;
         } else {
            businessKey = cursor.getString(businessIdIndex);
         }

         DbBusinessEntity business;
         if (businessKey != null) {
            business = (DbBusinessEntity)businesses.get(businessKey);
         } else {
            business = null;
         }

         String categoryKey;
         if (cursor.isNull(businessIdIndex)) {
            categoryKey = null;
         } else {
            categoryKey = cursor.getString(businessIdIndex);
         }

         ArrayList businessCategories;
         if (categoryKey != null) {
            // Rows with the same business_id receive the same list object from the map, so
            // changing one result's categories changes them for the others too.
            businessCategories = (ArrayList)categories.get(categoryKey);
         } else {
            // A row with no business_id gets a fresh empty list and a null business rather than a
            // map lookup.
            businessCategories = new ArrayList();
         }

         String serviceKey;
         if (cursor.isNull(businessIdIndex)) {
            serviceKey = null;
         } else {
            serviceKey = cursor.getString(businessIdIndex);
         }

         ArrayList businessServices;
         if (serviceKey != null) {
            businessServices = (ArrayList)services.get(serviceKey);
         } else {
            businessServices = new ArrayList();
         }

         results.add(new DbPagedBusinessQueryResult(crossRef, business, businessCategories, businessServices));
      }

      return results;
   }
}
