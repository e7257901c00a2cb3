/*
 * Converts the rows of a query cursor into a list of entities, with the mode fixed at construction
 * choosing the entity type and the set of columns read. Every branch follows the same steps: look
 * up each column index once by name, size the list by the row count, then walk the cursor with
 * moveToNext and build one object per row. Stored list columns are decoded with
 * JsonCodec.decodeStringList and integer flags become booleans. An empty result gives an empty
 * list.
 */
package app.cache.dao;

import android.database.Cursor;

import com.jalbenia.tech.cache.room.PlacesDb;
import com.jalbenia.tech.cache.room.PlacesDb_Impl;

import app.cache.entities.ArticleEntity;
import app.cache.entities.CountryEntity;
import app.cache.entities.EventEntity;
import app.cache.query.RoomQuery;
import app.callbacks.RoomSqlQuery;
import app.db.cursor.CursorUtil;
import app.review.DbReviewView;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeCursorQuery extends RoomQuery {
   // 0 and 1: countries, 2: reviews, 3: articles, otherwise events
   public final int mode;

   /**
    * The table names go to RoomQuery together with the query and database; the mode picks the
    * branch of convertRows.
    */
   public MultiTypeCursorQuery(RoomSqlQuery query, PlacesDb database, String[] tables, int mode) {
      super(query, database, tables);
      this.mode = mode;
   }

   public MultiTypeCursorQuery(BusinessRelationDao dao, RoomSqlQuery query, PlacesDb_Impl database, String[] tables, int mode) {
      super(query, database, tables);
      this.mode = mode;
   }

   @Override
   public final ArrayList convertRows(Cursor cursor) {
      // Modes 0 and 1 run identical country branches, so either gives the same list for the same
      // cursor.
      switch(this.mode) {
      case 0: {
         // Each index is looked up once by column name, so the loop body reads by position only
         // and does not depend on the column order in the SELECT.
         int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int dialCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dial_code");
         int emojiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emoji");
         int currencyCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency_code");
         // getCount only presizes the list; with an empty cursor the capacity is 0 and the loop
         // adds nothing.
         ArrayList countries = new ArrayList(cursor.getCount());

         // moveToNext starts from the cursor's current position, so all rows are read only if the
         // cursor comes in before its first row.
         while(cursor.moveToNext()) {
            String code = cursor.getString(codeIndex);
            String name = cursor.getString(nameIndex);
            String dialCode = cursor.getString(dialCodeIndex);
            String emoji = cursor.getString(emojiIndex);
            String currencyCode = cursor.getString(currencyCodeIndex);
            CountryEntity country = new CountryEntity(code, name, dialCode, emoji, currencyCode);
            countries.add(country);
         }

         return countries;
      }
      case 1: {
         int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
         int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
         int dialCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dial_code");
         int emojiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "emoji");
         int currencyCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currency_code");
         ArrayList countries = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String code = cursor.getString(codeIndex);
            String name = cursor.getString(nameIndex);
            String dialCode = cursor.getString(dialCodeIndex);
            String emoji = cursor.getString(emojiIndex);
            String currencyCode = cursor.getString(currencyCodeIndex);
            CountryEntity country = new CountryEntity(code, name, dialCode, emoji, currencyCode);
            countries.add(country);
         }

         return countries;
      }
      // This branch needs the cursor to carry user_name and user_avatar as well as the review's
      // own columns.
      case 2: {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int ratingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
         int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
         int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
         int businessIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_id");
         int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
         int userNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_name");
         int userAvatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_avatar");
         ArrayList reviews = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String id = cursor.getString(idIndex);
            // rating is the only numeric review column and is read as a double, e.g. 4.5 stays
            // 4.5.
            double rating = cursor.getDouble(ratingIndex);
            String text = cursor.getString(textIndex);
            String createdAt = cursor.getString(createdAtIndex);
            String businessId = cursor.getString(businessIdIndex);
            String updatedAt = cursor.getString(updatedAtIndex);
            String userName = cursor.getString(userNameIndex);
            String userAvatar = cursor.getString(userAvatarIndex);
            // The constructor order differs from the column order: businessId, userName,
            // userAvatar and text come before rating, then createdAt and updatedAt, so keep the
            // arguments aligned when editing.
            DbReviewView review = new DbReviewView(id, businessId, userName, userAvatar, text, rating, createdAt, updatedAt);
            reviews.add(review);
         }

         return reviews;
      }
      // Articles and events share id, business_id, title, description and media_links; events add
      // from, to, price and attendee_count in place of hidden and created_at.
      case 3: {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int businessIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_id");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
         int mediaLinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_links");
         int hiddenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
         int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
         ArrayList articles = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String id = cursor.getString(idIndex);
            String businessId = cursor.getString(businessIdIndex);
            String title = cursor.getString(titleIndex);
            String description = cursor.getString(descriptionIndex);
            // media_links is stored as one string and decoded into a List per row by
            // JsonCodec.decodeStringList.
            List mediaLinks = JsonCodec.decodeStringList(cursor.getString(mediaLinksIndex));
            boolean hidden;
            // Any nonzero value counts as hidden, e.g. 1 or 2 give true and only 0 gives false.
            if (cursor.getInt(hiddenIndex) != 0) {
               hidden = true;
            } else {
               hidden = false;
            }

            String createdAt = cursor.getString(createdAtIndex);
            ArticleEntity article = new ArticleEntity(id, businessId, title, description, mediaLinks, hidden, createdAt);
            articles.add(article);
         }

         return articles;
      }
      default: {
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int businessIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "business_id");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
         // from and to are looked up by name like any other column and read as strings that are
         // passed to EventEntity unparsed.
         int fromIndex = CursorUtil.getColumnIndexOrThrow(cursor, "from");
         int toIndex = CursorUtil.getColumnIndexOrThrow(cursor, "to");
         int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price");
         int mediaLinksIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media_links");
         int attendeeCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attendee_count");
         ArrayList events = new ArrayList(cursor.getCount());

         while(cursor.moveToNext()) {
            String id = cursor.getString(idIndex);
            String businessId = cursor.getString(businessIdIndex);
            String title = cursor.getString(titleIndex);
            String description = cursor.getString(descriptionIndex);
            String from = cursor.getString(fromIndex);
            String to = cursor.getString(toIndex);
            // price and attendee_count are read with getInt, so they come back as 32-bit ints.
            int price = cursor.getInt(priceIndex);
            List mediaLinks = JsonCodec.decodeStringList(cursor.getString(mediaLinksIndex));
            int attendeeCount = cursor.getInt(attendeeCountIndex);
            EventEntity event = new EventEntity(id, businessId, title, description, from, to, price, mediaLinks, attendeeCount);
            events.add(event);
         }

         return events;
      }
      }
   }
}
