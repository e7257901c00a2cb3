/*
 * Runs one prepared Room query and turns its cursor into a result picked by an integer query type.
 * The result can be a list of strings, a single string or Integer, a business, article or event
 * entity, a pair of category and coordinate lists, or a full business aggregate. call() dispatches
 * on queryType, and type 5 goes through loadPlaceAggregate. That method reads every row's business
 * id, passes nine id-keyed maps to the dao's load methods, then builds a DbBusinessInfoQueryResult
 * from the first row. Depending on queryType, the statement is released either in call()'s finally
 * blocks or in finalize(), so the two switches must agree whenever a type is added or renumbered.
 */
package app.cache.dao;

import android.database.Cursor;

import com.jalbenia.tech.cache.room.PlacesDb;

import app.cache.entities.ArticleEntity;
import app.cache.entities.BusinessSettingsEntity;
import app.cache.entities.DbBusinessEntity;
import app.cache.entities.DbReviewSizeEntity;
import app.cache.entities.EventEntity;
import app.place.aggregate.DbBusinessInfoQueryResult;
import app.place.aggregate.DbBusinessLocationAndCategories;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable whose call() returns Object, so each caller must cast the result to the type its
 * queryType produces. The class uses raw List and ArrayList throughout, and the annotation
 * silences the warnings that come from that.
 */
@SuppressWarnings("unchecked")
public final class PlaceQueryCallable implements Callable<Object> {
  /**
   * Chooses the branch in both call() and finalize(). Values 0 to 11 have their own cases, and any
   * other value falls to the default string-list branch.
   */
  public final int queryType;

  /**
   * Supplies the database through its __db field, and for query type 5 the load methods that are
   * given the id-keyed maps.
   */
  public final BusinessRelationDao dao;

  /**
   * Prepared query read by every branch. Whether call() or finalize() releases it depends on
   * queryType, so the same value must be used for both.
   */
  public final androidx.room.RoomSQLiteQuery statement;

  /**
   * The third argument becomes queryType. It is not checked, so an unknown value silently uses the
   * default branch in call() and super.finalize() in finalize().
   */
  public PlaceQueryCallable(BusinessRelationDao dao, androidx.room.RoomSQLiteQuery statement, int i) {
    this.queryType = i;
    this.dao = dao;
    this.statement = statement;
  }

  /**
   * Builds the full business aggregate for query type 5. The method scans all rows once to gather
   * business ids, passes the id-keyed maps to the dao loaders, then maps only the first row into a
   * DbBusinessInfoQueryResult. It returns null when the cursor has no rows.
   */
  private Object loadPlaceAggregate() {
    PlacesDb db = dao.__db;
    // db.i() is paired with db.v() in the outer finally, so db.v() runs whether reading succeeds
    // or throws. db.G() is reached only on the successful path.
    db.i();
    try {
      // This is the only call to Ih.I_2.L that passes true. Every branch of call() passes false.
      Cursor query = Ih.I_2.L(db, statement, true);
      try {
        // Each column position is obtained by name through a.a_2.B before any row is read. The
        // returned int is then used as the index for every getter below, so a position stays valid
        // across both passes over the cursor.
        int businessIdColumn = a.a_2.B(query, "business_id");
        int creatorUserColumn = a.a_2.B(query, "creator_user");
        int nameColumn = a.a_2.B(query, "name");
        int merchantColumn = a.a_2.B(query, "merchant");
        int shortLinkColumn = a.a_2.B(query, "short_link");
        int categoriesColumn = a.a_2.B(query, "categories");
        int bioColumn = a.a_2.B(query, "bio");
        int priceLevelColumn = a.a_2.B(query, "price_level");
        int featuredImageColumn = a.a_2.B(query, "featured_image");
        int logoImageColumn = a.a_2.B(query, "logo_image");
        int mediaLinksColumn = a.a_2.B(query, "media_links");
        int servicesColumn = a.a_2.B(query, "services");
        int showPhotoColumn = a.a_2.B(query, "menu_setting_show_photo");
        int priceTypeColumn = a.a_2.B(query, "menu_setting_price_type");
        int discountPercentageColumn = a.a_2.B(query, "menu_setting_discount_percentage");
        int timezoneColumn = a.a_2.B(query, "timezone");
        int locationTypeColumn = a.a_2.B(query, "location_type");
        int locationCoordinatesColumn = a.a_2.B(query, "location_coordinates");
        int addressColumn = a.a_2.B(query, "address");
        int placeIndexColumn = a.a_2.B(query, "place_index");
        int websiteColumn = a.a_2.B(query, "website");
        int phoneColumn = a.a_2.B(query, "phone");
        int additionalPhoneColumn = a.a_2.B(query, "additionalPhone");
        int smsIntegrationColumn = a.a_2.B(query, "enabled_sms_integration");
        int chatLinkColumn = a.a_2.B(query, "chat_link");
        int instagramColumn = a.a_2.B(query, "instagram");
        int facebookColumn = a.a_2.B(query, "facebook");
        int youtubeColumn = a.a_2.B(query, "youtube");
        int stripeRegionColumn = a.a_2.B(query, "stripe_region");
        int currencyCodeColumn = a.a_2.B(query, "currency_code");
        int currencySymbolColumn = a.a_2.B(query, "currency_symbol");
        int ratingColumn = a.a_2.B(query, "rating");
        int ratingSignalsColumn = a.a_2.B(query, "rating_signals");
        int menuTypeColumn = a.a_2.B(query, "menu_type");
        int menuWebLinkColumn = a.a_2.B(query, "menu_web_link");
        int pdfMenuUrlColumn = a.a_2.B(query, "pdf_menu_url");
        int promoOffersColumn = a.a_2.B(query, "benefit_promo_offers");
        int cashlessPaymentsColumn = a.a_2.B(query, "benefit_cashless_payments");
        int preOrderColumn = a.a_2.B(query, "benefit_pre_order");
        int eatInColumn = a.a_2.B(query, "order_fun_eat_in");
        int pickUpColumn = a.a_2.B(query, "order_fun_pick_up");
        int deliveryColumn = a.a_2.B(query, "order_fun_delivery");
        int orderCountColumn = a.a_2.B(query, "order_count");
        int approvedColumn = a.a_2.B(query, "approved");
        int premiumColumn = a.a_2.B(query, "premium");
        int partnerColumn = a.a_2.B(query, "partner");
        int enabledColumn = a.a_2.B(query, "enabled");
        int createdAtColumn = a.a_2.B(query, "created_at");
        int updatedAtColumn = a.a_2.B(query, "updated_at");
        int sidColumn = a.a_2.B(query, "sid");
        int orderingPausedColumn = a.a_2.B(query, "ordering_paused");
        int canOrderColumn = a.a_2.B(query, "can_order");
        int mediaColumn = a.a_2.B(query, "media");
        int reviewsCountColumn = a.a_2.B(query, "reviews_count");
        int lastActiveColumn = a.a_2.B(query, "last_active");
        int countryCodeColumn = a.a_2.B(query, "country_code");
        int countryNameColumn = a.a_2.B(query, "country_name");
        int externalServicesColumn = a.a_2.B(query, "external_services");
        // Nine maps keyed by business id. settingsById and reviewSizesById hold one value per id,
        // while the other seven hold a list per id. All nine are filled with keys in the first
        // pass and read back after the loaders run.
        v.e_2 settingsById = new v.e_2();
        v.e_2 categoriesById = new v.e_2();
        v.e_2 servicesById = new v.e_2();
        v.e_2 promosById = new v.e_2();
        v.e_2 reviewsById = new v.e_2();
        v.e_2 articlesById = new v.e_2();
        v.e_2 eventsById = new v.e_2();
        v.e_2 reviewSizesById = new v.e_2();
        v.e_2 similarById = new v.e_2();
        // Collect the business ids of all rows so the related entities can be loaded in one go.
        while (query.moveToNext()) {
          // The business id is read again for each relation. A row whose business_id is null adds
          // no key to any map.
          String settingsKey;
          if (query.isNull(businessIdColumn)) {
            settingsKey = null;
          } else {
            settingsKey = query.getString(businessIdColumn);
          }
          if (settingsKey != null) {
            // A null placeholder is stored because only one settings value is expected per id. A
            // duplicate id simply overwrites the same key with null again.
            settingsById.put(settingsKey, null);
          }
          String categoriesKey;
          if (query.isNull(businessIdColumn)) {
            categoriesKey = null;
          } else {
            categoriesKey = query.getString(businessIdColumn);
          }
          // The containsKey guard makes rows that share an id share one list. For example, rows
          // "b1", "b1", "b2" leave two keys, each with a single empty ArrayList, instead of the
          // second "b1" replacing the first.
          if (categoriesKey != null && !categoriesById.containsKey(categoriesKey)) {
            categoriesById.put(categoriesKey, new ArrayList());
          }
          String servicesKey;
          if (query.isNull(businessIdColumn)) {
            servicesKey = null;
          } else {
            servicesKey = query.getString(businessIdColumn);
          }
          if (servicesKey != null && !servicesById.containsKey(servicesKey)) {
            servicesById.put(servicesKey, new ArrayList());
          }
          String promosKey;
          if (query.isNull(businessIdColumn)) {
            promosKey = null;
          } else {
            promosKey = query.getString(businessIdColumn);
          }
          if (promosKey != null && !promosById.containsKey(promosKey)) {
            promosById.put(promosKey, new ArrayList());
          }
          String reviewsKey;
          if (query.isNull(businessIdColumn)) {
            reviewsKey = null;
          } else {
            reviewsKey = query.getString(businessIdColumn);
          }
          if (reviewsKey != null && !reviewsById.containsKey(reviewsKey)) {
            reviewsById.put(reviewsKey, new ArrayList());
          }
          String articlesKey;
          if (query.isNull(businessIdColumn)) {
            articlesKey = null;
          } else {
            articlesKey = query.getString(businessIdColumn);
          }
          if (articlesKey != null && !articlesById.containsKey(articlesKey)) {
            articlesById.put(articlesKey, new ArrayList());
          }
          String eventsKey;
          if (query.isNull(businessIdColumn)) {
            eventsKey = null;
          } else {
            eventsKey = query.getString(businessIdColumn);
          }
          if (eventsKey != null && !eventsById.containsKey(eventsKey)) {
            eventsById.put(eventsKey, new ArrayList());
          }
          String reviewSizeKey;
          if (query.isNull(businessIdColumn)) {
            reviewSizeKey = null;
          } else {
            reviewSizeKey = query.getString(businessIdColumn);
          }
          // Like settings, review size is single-valued per id, so a null placeholder is stored
          // without a containsKey check.
          if (reviewSizeKey != null) {
            reviewSizesById.put(reviewSizeKey, null);
          }
          String similarKey;
          if (query.isNull(businessIdColumn)) {
            similarKey = null;
          } else {
            similarKey = query.getString(businessIdColumn);
          }
          if (similarKey != null && !similarById.containsKey(similarKey)) {
            similarById.put(similarKey, new ArrayList());
          }
        }
        // Rewinds the cursor after the key scan, which has left it past the last row. The loaders
        // below run only after every id has been placed in the maps.
        query.moveToPosition(-1);
        // Each load call receives its own map. The values read back later are cast to
        // BusinessSettingsEntity, ArrayList or DbReviewSizeEntity, so the loaders must leave
        // values of those types under the keys.
        dao.loadBusinessSettings(settingsById);
        dao.loadCategories(categoriesById);
        dao.loadServices(servicesById);
        dao.loadPromos(promosById);
        dao.loadReviews(reviewsById);
        dao.loadArticles(articlesById);
        dao.loadEvents(eventsById);
        dao.loadReviewSizes(reviewSizesById);
        dao.loadSimilarBusinesses(similarById);
        DbBusinessInfoQueryResult result;
        // Only the first row becomes the result, even though ids from every row were collected and
        // loaded. An empty cursor makes the method return null without building anything.
        if (query.moveToFirst()) {
          DbBusinessEntity business;
          // The business is null only when every one of the mapped columns is null. A single
          // non-null column, even just country_name, is enough to build a DbBusinessEntity from
          // the row.
          if (query.isNull(businessIdColumn) && query.isNull(creatorUserColumn) && query.isNull(nameColumn)
              && query.isNull(merchantColumn) && query.isNull(shortLinkColumn) && query.isNull(categoriesColumn)
              && query.isNull(bioColumn) && query.isNull(priceLevelColumn) && query.isNull(featuredImageColumn)
              && query.isNull(logoImageColumn) && query.isNull(mediaLinksColumn) && query.isNull(servicesColumn)
              && query.isNull(showPhotoColumn) && query.isNull(priceTypeColumn)
              && query.isNull(discountPercentageColumn) && query.isNull(timezoneColumn)
              && query.isNull(locationTypeColumn) && query.isNull(locationCoordinatesColumn)
              && query.isNull(addressColumn) && query.isNull(placeIndexColumn) && query.isNull(websiteColumn)
              && query.isNull(phoneColumn) && query.isNull(additionalPhoneColumn)
              && query.isNull(smsIntegrationColumn) && query.isNull(chatLinkColumn)
              && query.isNull(instagramColumn) && query.isNull(facebookColumn) && query.isNull(youtubeColumn)
              && query.isNull(stripeRegionColumn) && query.isNull(currencyCodeColumn)
              && query.isNull(currencySymbolColumn) && query.isNull(ratingColumn)
              && query.isNull(ratingSignalsColumn) && query.isNull(menuTypeColumn)
              && query.isNull(menuWebLinkColumn) && query.isNull(pdfMenuUrlColumn)
              && query.isNull(promoOffersColumn) && query.isNull(cashlessPaymentsColumn)
              && query.isNull(preOrderColumn) && query.isNull(eatInColumn) && query.isNull(pickUpColumn)
              && query.isNull(deliveryColumn) && query.isNull(orderCountColumn) && query.isNull(approvedColumn)
              && query.isNull(premiumColumn) && query.isNull(partnerColumn) && query.isNull(enabledColumn)
              && query.isNull(createdAtColumn) && query.isNull(updatedAtColumn) && query.isNull(sidColumn)
              && query.isNull(orderingPausedColumn) && query.isNull(canOrderColumn) && query.isNull(mediaColumn)
              && query.isNull(reviewsCountColumn) && query.isNull(lastActiveColumn)
              && query.isNull(countryCodeColumn) && query.isNull(countryNameColumn)
              && query.isNull(externalServicesColumn)) {
            business = null;
          } else {
            String businessId = query.getString(businessIdColumn);
            String creatorUser = query.getString(creatorUserColumn);
            String name = query.getString(nameColumn);
            String merchant = query.getString(merchantColumn);
            String shortLink = query.getString(shortLinkColumn);
            // List columns are stored as strings and decoded by JsonCodec. Location coordinates go
            // through decodeCoordinates and external services through decodeItems; the other lists use
            // stringList.
            List categories = JsonCodec.stringList(query.getString(categoriesColumn));
            String bio = query.getString(bioColumn);
            // Integer columns are read with getInt without a null check.
            int priceLevel = query.getInt(priceLevelColumn);
            String featuredImage = query.getString(featuredImageColumn);
            String logoImage = query.getString(logoImageColumn);
            List mediaLinks = JsonCodec.stringList(query.getString(mediaLinksColumn));
            List services = JsonCodec.stringList(query.getString(servicesColumn));
            // Flag columns are stored as integers, and any non-zero value counts as true, so 1 and
            // 2 both give true and only 0 gives false.
            boolean showPhoto = query.getInt(showPhotoColumn) != 0;
            String priceType = query.getString(priceTypeColumn);
            int discountPercentage = query.getInt(discountPercentageColumn);
            String timezone = query.getString(timezoneColumn);
            String locationType = query.getString(locationTypeColumn);
            List locationCoordinates = JsonCodec.decodeCoordinates(query.getString(locationCoordinatesColumn));
            String address = query.getString(addressColumn);
            int placeIndex = query.getInt(placeIndexColumn);
            String website = query.getString(websiteColumn);
            String phone = query.getString(phoneColumn);
            String additionalPhone = query.getString(additionalPhoneColumn);
            boolean smsIntegration = query.getInt(smsIntegrationColumn) != 0;
            String chatLink = query.getString(chatLinkColumn);
            String instagram = query.getString(instagramColumn);
            String facebook = query.getString(facebookColumn);
            String youtube = query.getString(youtubeColumn);
            String stripeRegion = query.getString(stripeRegionColumn);
            String currencyCode = query.getString(currencyCodeColumn);
            String currencySymbol = query.getString(currencySymbolColumn);
            // rating and rating_signals are both read as doubles.
            double rating = query.getDouble(ratingColumn);
            double ratingSignals = query.getDouble(ratingSignalsColumn);
            String menuType = query.getString(menuTypeColumn);
            String menuWebLink = query.getString(menuWebLinkColumn);
            String pdfMenuUrl = query.getString(pdfMenuUrlColumn);
            boolean promoOffers = query.getInt(promoOffersColumn) != 0;
            boolean cashlessPayments = query.getInt(cashlessPaymentsColumn) != 0;
            boolean preOrder = query.getInt(preOrderColumn) != 0;
            boolean eatIn = query.getInt(eatInColumn) != 0;
            boolean pickUp = query.getInt(pickUpColumn) != 0;
            boolean delivery = query.getInt(deliveryColumn) != 0;
            int orderCount = query.getInt(orderCountColumn);
            boolean approved = query.getInt(approvedColumn) != 0;
            boolean premium = query.getInt(premiumColumn) != 0;
            boolean partner = query.getInt(partnerColumn) != 0;
            boolean enabled = query.getInt(enabledColumn) != 0;
            String createdAt = query.getString(createdAtColumn);
            String updatedAt = query.getString(updatedAtColumn);
            int sid = query.getInt(sidColumn);
            boolean orderingPaused = query.getInt(orderingPausedColumn) != 0;
            boolean canOrder = query.getInt(canOrderColumn) != 0;
            String media = query.getString(mediaColumn);
            int reviewsCount = query.getInt(reviewsCountColumn);
            // last_active is the one column checked with isNull before reading, so a null column
            // gives a null Long instead of whatever getLong would return.
            Long lastActive;
            if (query.isNull(lastActiveColumn)) {
              lastActive = null;
            } else {
              lastActive = query.getLong(lastActiveColumn);
            }
            String countryCode = query.getString(countryCodeColumn);
            String countryName = query.getString(countryNameColumn);
            List externalServices = JsonCodec.decodeItems(query.getString(externalServicesColumn));
            business = new DbBusinessEntity(businessId, creatorUser, name, merchant, shortLink, categories, bio,
                priceLevel, featuredImage, logoImage, mediaLinks, services, showPhoto, priceType,
                discountPercentage, timezone, locationType, locationCoordinates, address, placeIndex, website,
                phone, additionalPhone, smsIntegration, chatLink, instagram, facebook, youtube, stripeRegion,
                currencyCode, currencySymbol, rating, ratingSignals, menuType, menuWebLink, pdfMenuUrl,
                promoOffers, cashlessPayments, preOrder, eatIn, pickUp, delivery, orderCount, approved, premium,
                partner, enabled, createdAt, updatedAt, sid, orderingPaused, canOrder, media, reviewsCount,
                lastActive, countryCode, countryName, externalServices);
          }
          // The id is read once more for each lookup. This is the same per-relation pattern used
          // in the first pass, now on the first row.
          String settingsKey;
          if (query.isNull(businessIdColumn)) {
            settingsKey = null;
          } else {
            settingsKey = query.getString(businessIdColumn);
          }
          // settings is null when the row's id is null, or when the map still holds the null
          // placeholder for that id.
          BusinessSettingsEntity settings =
              settingsKey != null ? (BusinessSettingsEntity) settingsById.get(settingsKey) : null;
          String categoriesKey;
          if (query.isNull(businessIdColumn)) {
            categoriesKey = null;
          } else {
            categoriesKey = query.getString(businessIdColumn);
          }
          // When the id is null, a fresh empty list is used instead of a map lookup. For a
          // non-null id, the list created in the first pass is returned, so it is never null for
          // an id seen in the scan.
          ArrayList categoryList =
              categoriesKey != null ? (ArrayList) categoriesById.get(categoriesKey) : new ArrayList();
          String servicesKey;
          if (query.isNull(businessIdColumn)) {
            servicesKey = null;
          } else {
            servicesKey = query.getString(businessIdColumn);
          }
          ArrayList serviceList =
              servicesKey != null ? (ArrayList) servicesById.get(servicesKey) : new ArrayList();
          String promosKey;
          if (query.isNull(businessIdColumn)) {
            promosKey = null;
          } else {
            promosKey = query.getString(businessIdColumn);
          }
          ArrayList promoList = promosKey != null ? (ArrayList) promosById.get(promosKey) : new ArrayList();
          String reviewsKey;
          if (query.isNull(businessIdColumn)) {
            reviewsKey = null;
          } else {
            reviewsKey = query.getString(businessIdColumn);
          }
          ArrayList reviewList = reviewsKey != null ? (ArrayList) reviewsById.get(reviewsKey) : new ArrayList();
          String articlesKey;
          if (query.isNull(businessIdColumn)) {
            articlesKey = null;
          } else {
            articlesKey = query.getString(businessIdColumn);
          }
          ArrayList articleList =
              articlesKey != null ? (ArrayList) articlesById.get(articlesKey) : new ArrayList();
          String eventsKey;
          if (query.isNull(businessIdColumn)) {
            eventsKey = null;
          } else {
            eventsKey = query.getString(businessIdColumn);
          }
          ArrayList eventList = eventsKey != null ? (ArrayList) eventsById.get(eventsKey) : new ArrayList();
          String reviewSizeKey;
          if (query.isNull(businessIdColumn)) {
            reviewSizeKey = null;
          } else {
            reviewSizeKey = query.getString(businessIdColumn);
          }
          // As with settings, this is null when the id is null or no review size value replaced
          // the placeholder.
          DbReviewSizeEntity reviewSize =
              reviewSizeKey != null ? (DbReviewSizeEntity) reviewSizesById.get(reviewSizeKey) : null;
          String similarKey;
          if (query.isNull(businessIdColumn)) {
            similarKey = null;
          } else {
            similarKey = query.getString(businessIdColumn);
          }
          ArrayList similarList = similarKey != null ? (ArrayList) similarById.get(similarKey) : new ArrayList();
          // The constructor order is business, settings, then categories, services, promos,
          // reviews, articles and events, then review size and similar businesses. It must match
          // the order of the DbBusinessInfoQueryResult constructor parameters.
          result = new DbBusinessInfoQueryResult(business, settings, categoryList, serviceList, promoList,
              reviewList, articleList, eventList, reviewSize, similarList);
        } else {
          result = null;
        }
        // db.G() is called only after the result is fully built. If an exception is thrown earlier
        // it is skipped, while the cursor close and db.v() still run.
        db.G();
        return result;
      } finally {
        // The cursor is closed in the inner finally, so it is always closed before db.v() runs in
        // the outer one.
        query.close();
      }
    } finally {
      db.v();
    }
  }

  /**
   * Dispatches on queryType. Every branch opens a cursor from Ih.I_2.L with the dao's database and
   * the statement, and closes it in a finally block. Types 1, 3, 4, 9, 10, 11 and the default also
   * release the statement there, while the rest leave that to finalize().
   */
  @Override // java.util.concurrent.Callable
  public final Object call() {
    switch (queryType) {
      // Type 0 collects column 0 of every row into a list in row order. An empty cursor gives an
      // empty list, not null.
      case 0: {
        Cursor cursor = Ih.I_2.L(dao.__db, statement, false);
        try {
          // The list is pre-sized to the cursor's row count, so filling it does not need to grow
          // it.
          ArrayList list = new ArrayList(cursor.getCount());
          while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
          }
          return list;
        } finally {
          cursor.close();
        }
      }
      // Type 1 returns column 0 of the first row as a string. It returns null both when there are
      // no rows and when that cell is null.
      case 1: {
        Cursor cursor = Ih.I_2.L(dao.__db, statement, false);
        try {
          if (!cursor.moveToFirst() || cursor.isNull(0)) {
            return null;
          }
          return cursor.getString(0);
        } finally {
          cursor.close();
          statement.release();
        }
      }
      // Type 2 reads the first row's column 0 without an isNull check, so a null cell gives
      // whatever getString returns. It returns null only when the cursor is empty.
      case 2: {
        Cursor cursor = Ih.I_2.L(dao.__db, statement, false);
        try {
          if (cursor.moveToFirst()) {
            return cursor.getString(0);
          }
          return null;
        } finally {
          cursor.close();
        }
      }
      // Type 3 collects column 0 the same way as type 0, but also releases the statement in its
      // finally block.
      case 3: {
        Cursor cursor = Ih.I_2.L(dao.__db, statement, false);
        try {
          ArrayList list = new ArrayList(cursor.getCount());
          while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
          }
          return list;
        } finally {
          cursor.close();
          statement.release();
        }
      }
      // Type 4 returns column 0 as a boxed Integer. It returns null when there is no row or the
      // cell is null, so callers can tell "missing" apart from 0.
      case 4: {
        Cursor cursor = Ih.I_2.L(dao.__db, statement, false);
        try {
          if (!cursor.moveToFirst() || cursor.isNull(0)) {
            return null;
          }
          return Integer.valueOf(cursor.getInt(0));
        } finally {
          cursor.close();
          statement.release();
        }
      }
      // Type 5 delegates to loadPlaceAggregate, which is the only branch that calls db.i(), db.G()
      // and db.v() around its reads.
      case 5:
        return loadPlaceAggregate();
      // Type 6 maps only the first row to a DbBusinessEntity, using the same column names and
      // decoders as loadPlaceAggregate.
      case 6: {
        Cursor cursor = Ih.I_2.L(dao.__db, statement, false);
        try {
          int businessIdColumn = a.a_2.B(cursor, "business_id");
          int creatorUserColumn = a.a_2.B(cursor, "creator_user");
          int nameColumn = a.a_2.B(cursor, "name");
          int merchantColumn = a.a_2.B(cursor, "merchant");
          int shortLinkColumn = a.a_2.B(cursor, "short_link");
          int categoriesColumn = a.a_2.B(cursor, "categories");
          int bioColumn = a.a_2.B(cursor, "bio");
          int priceLevelColumn = a.a_2.B(cursor, "price_level");
          int featuredImageColumn = a.a_2.B(cursor, "featured_image");
          int logoImageColumn = a.a_2.B(cursor, "logo_image");
          int mediaLinksColumn = a.a_2.B(cursor, "media_links");
          int servicesColumn = a.a_2.B(cursor, "services");
          int showPhotoColumn = a.a_2.B(cursor, "menu_setting_show_photo");
          int priceTypeColumn = a.a_2.B(cursor, "menu_setting_price_type");
          int discountPercentageColumn = a.a_2.B(cursor, "menu_setting_discount_percentage");
          int timezoneColumn = a.a_2.B(cursor, "timezone");
          int locationTypeColumn = a.a_2.B(cursor, "location_type");
          int locationCoordinatesColumn = a.a_2.B(cursor, "location_coordinates");
          int addressColumn = a.a_2.B(cursor, "address");
          int placeIndexColumn = a.a_2.B(cursor, "place_index");
          int websiteColumn = a.a_2.B(cursor, "website");
          int phoneColumn = a.a_2.B(cursor, "phone");
          int additionalPhoneColumn = a.a_2.B(cursor, "additionalPhone");
          int smsIntegrationColumn = a.a_2.B(cursor, "enabled_sms_integration");
          int chatLinkColumn = a.a_2.B(cursor, "chat_link");
          int instagramColumn = a.a_2.B(cursor, "instagram");
          int facebookColumn = a.a_2.B(cursor, "facebook");
          int youtubeColumn = a.a_2.B(cursor, "youtube");
          int stripeRegionColumn = a.a_2.B(cursor, "stripe_region");
          int currencyCodeColumn = a.a_2.B(cursor, "currency_code");
          int currencySymbolColumn = a.a_2.B(cursor, "currency_symbol");
          int ratingColumn = a.a_2.B(cursor, "rating");
          int ratingSignalsColumn = a.a_2.B(cursor, "rating_signals");
          int menuTypeColumn = a.a_2.B(cursor, "menu_type");
          int menuWebLinkColumn = a.a_2.B(cursor, "menu_web_link");
          int pdfMenuUrlColumn = a.a_2.B(cursor, "pdf_menu_url");
          int promoOffersColumn = a.a_2.B(cursor, "benefit_promo_offers");
          int cashlessPaymentsColumn = a.a_2.B(cursor, "benefit_cashless_payments");
          int preOrderColumn = a.a_2.B(cursor, "benefit_pre_order");
          int eatInColumn = a.a_2.B(cursor, "order_fun_eat_in");
          int pickUpColumn = a.a_2.B(cursor, "order_fun_pick_up");
          int deliveryColumn = a.a_2.B(cursor, "order_fun_delivery");
          int orderCountColumn = a.a_2.B(cursor, "order_count");
          int approvedColumn = a.a_2.B(cursor, "approved");
          int premiumColumn = a.a_2.B(cursor, "premium");
          int partnerColumn = a.a_2.B(cursor, "partner");
          int enabledColumn = a.a_2.B(cursor, "enabled");
          int createdAtColumn = a.a_2.B(cursor, "created_at");
          int updatedAtColumn = a.a_2.B(cursor, "updated_at");
          int sidColumn = a.a_2.B(cursor, "sid");
          int orderingPausedColumn = a.a_2.B(cursor, "ordering_paused");
          int canOrderColumn = a.a_2.B(cursor, "can_order");
          int mediaColumn = a.a_2.B(cursor, "media");
          int reviewsCountColumn = a.a_2.B(cursor, "reviews_count");
          int lastActiveColumn = a.a_2.B(cursor, "last_active");
          int countryCodeColumn = a.a_2.B(cursor, "country_code");
          int countryNameColumn = a.a_2.B(cursor, "country_name");
          int externalServicesColumn = a.a_2.B(cursor, "external_services");
          // Stays null when the cursor is empty.
          DbBusinessEntity entity = null;
          // Unlike loadPlaceAggregate, there is no all-columns-null check here, so any first row
          // produces an entity.
          if (cursor.moveToFirst()) {
            String businessId = cursor.getString(businessIdColumn);
            String creatorUser = cursor.getString(creatorUserColumn);
            String name = cursor.getString(nameColumn);
            String merchant = cursor.getString(merchantColumn);
            String shortLink = cursor.getString(shortLinkColumn);
            List categories = JsonCodec.stringList(cursor.getString(categoriesColumn));
            String bio = cursor.getString(bioColumn);
            int priceLevel = cursor.getInt(priceLevelColumn);
            String featuredImage = cursor.getString(featuredImageColumn);
            String logoImage = cursor.getString(logoImageColumn);
            List mediaLinks = JsonCodec.stringList(cursor.getString(mediaLinksColumn));
            List services = JsonCodec.stringList(cursor.getString(servicesColumn));
            boolean showPhoto = cursor.getInt(showPhotoColumn) != 0;
            String priceType = cursor.getString(priceTypeColumn);
            int discountPercentage = cursor.getInt(discountPercentageColumn);
            String timezone = cursor.getString(timezoneColumn);
            String locationType = cursor.getString(locationTypeColumn);
            List locationCoordinates = JsonCodec.decodeCoordinates(cursor.getString(locationCoordinatesColumn));
            String address = cursor.getString(addressColumn);
            int placeIndex = cursor.getInt(placeIndexColumn);
            String website = cursor.getString(websiteColumn);
            String phone = cursor.getString(phoneColumn);
            String additionalPhone = cursor.getString(additionalPhoneColumn);
            boolean smsIntegration = cursor.getInt(smsIntegrationColumn) != 0;
            String chatLink = cursor.getString(chatLinkColumn);
            String instagram = cursor.getString(instagramColumn);
            String facebook = cursor.getString(facebookColumn);
            String youtube = cursor.getString(youtubeColumn);
            String stripeRegion = cursor.getString(stripeRegionColumn);
            String currencyCode = cursor.getString(currencyCodeColumn);
            String currencySymbol = cursor.getString(currencySymbolColumn);
            double rating = cursor.getDouble(ratingColumn);
            double ratingSignals = cursor.getDouble(ratingSignalsColumn);
            String menuType = cursor.getString(menuTypeColumn);
            String menuWebLink = cursor.getString(menuWebLinkColumn);
            String pdfMenuUrl = cursor.getString(pdfMenuUrlColumn);
            boolean promoOffers = cursor.getInt(promoOffersColumn) != 0;
            boolean cashlessPayments = cursor.getInt(cashlessPaymentsColumn) != 0;
            boolean preOrder = cursor.getInt(preOrderColumn) != 0;
            boolean eatIn = cursor.getInt(eatInColumn) != 0;
            boolean pickUp = cursor.getInt(pickUpColumn) != 0;
            boolean delivery = cursor.getInt(deliveryColumn) != 0;
            int orderCount = cursor.getInt(orderCountColumn);
            boolean approved = cursor.getInt(approvedColumn) != 0;
            boolean premium = cursor.getInt(premiumColumn) != 0;
            boolean partner = cursor.getInt(partnerColumn) != 0;
            boolean enabled = cursor.getInt(enabledColumn) != 0;
            String createdAt = cursor.getString(createdAtColumn);
            String updatedAt = cursor.getString(updatedAtColumn);
            int sid = cursor.getInt(sidColumn);
            boolean orderingPaused = cursor.getInt(orderingPausedColumn) != 0;
            boolean canOrder = cursor.getInt(canOrderColumn) != 0;
            String media = cursor.getString(mediaColumn);
            int reviewsCount = cursor.getInt(reviewsCountColumn);
            // Kept null unless the column holds a value, matching the nullable Long in the
            // aggregate path.
            Long lastActive = null;
            if (!cursor.isNull(lastActiveColumn)) {
              lastActive = cursor.getLong(lastActiveColumn);
            }
            String countryCode = cursor.getString(countryCodeColumn);
            String countryName = cursor.getString(countryNameColumn);
            List externalServices = JsonCodec.decodeItems(cursor.getString(externalServicesColumn));
            entity = new DbBusinessEntity(businessId, creatorUser, name, merchant, shortLink, categories, bio,
                priceLevel, featuredImage, logoImage, mediaLinks, services, showPhoto, priceType,
                discountPercentage, timezone, locationType, locationCoordinates, address, placeIndex, website,
                phone, additionalPhone, smsIntegration, chatLink, instagram, facebook, youtube, stripeRegion,
                currencyCode, currencySymbol, rating, ratingSignals, menuType, menuWebLink, pdfMenuUrl,
                promoOffers, cashlessPayments, preOrder, eatIn, pickUp, delivery, orderCount, approved, premium,
                partner, enabled, createdAt, updatedAt, sid, orderingPaused, canOrder, media, reviewsCount,
                lastActive, countryCode, countryName, externalServices);
          }
          return entity;
        } finally {
          cursor.close();
        }
      }
      // Type 7 maps the first row to an ArticleEntity, decodes media_links with
      // JsonCodec.stringList and treats a non-zero hidden as true. It returns null when there are
      // no rows.
      case 7: {
        Cursor cursor = Ih.I_2.L(dao.__db, statement, false);
        try {
          int idColumn = a.a_2.B(cursor, "id");
          int businessIdColumn = a.a_2.B(cursor, "business_id");
          int titleColumn = a.a_2.B(cursor, "title");
          int descriptionColumn = a.a_2.B(cursor, "description");
          int mediaLinksColumn = a.a_2.B(cursor, "media_links");
          int hiddenColumn = a.a_2.B(cursor, "hidden");
          int createdAtColumn = a.a_2.B(cursor, "created_at");
          ArticleEntity article = null;
          if (cursor.moveToFirst()) {
            String id = cursor.getString(idColumn);
            String businessId = cursor.getString(businessIdColumn);
            String title = cursor.getString(titleColumn);
            String description = cursor.getString(descriptionColumn);
            List mediaLinks = JsonCodec.stringList(cursor.getString(mediaLinksColumn));
            boolean hidden = cursor.getInt(hiddenColumn) != 0;
            String createdAt = cursor.getString(createdAtColumn);
            article = new ArticleEntity(id, businessId, title, description, mediaLinks, hidden, createdAt);
          }
          return article;
        } finally {
          cursor.close();
        }
      }
      // Type 8 maps the first row to an EventEntity. price and attendee_count are read as ints,
      // and from and to as strings.
      case 8: {
        Cursor cursor = Ih.I_2.L(dao.__db, statement, false);
        try {
          int idColumn = a.a_2.B(cursor, "id");
          int businessIdColumn = a.a_2.B(cursor, "business_id");
          int titleColumn = a.a_2.B(cursor, "title");
          int descriptionColumn = a.a_2.B(cursor, "description");
          // The columns are looked up by the names "from" and "to", and the column positions found
          // are used for the getters that follow.
          int fromColumn = a.a_2.B(cursor, "from");
          int toColumn = a.a_2.B(cursor, "to");
          int priceColumn = a.a_2.B(cursor, "price");
          int mediaLinksColumn = a.a_2.B(cursor, "media_links");
          int attendeeCountColumn = a.a_2.B(cursor, "attendee_count");
          EventEntity event = null;
          if (cursor.moveToFirst()) {
            String id = cursor.getString(idColumn);
            String businessId = cursor.getString(businessIdColumn);
            String title = cursor.getString(titleColumn);
            String description = cursor.getString(descriptionColumn);
            String from = cursor.getString(fromColumn);
            String to = cursor.getString(toColumn);
            int price = cursor.getInt(priceColumn);
            List mediaLinks = JsonCodec.stringList(cursor.getString(mediaLinksColumn));
            int attendeeCount = cursor.getInt(attendeeCountColumn);
            event = new EventEntity(id, businessId, title, description, from, to, price, mediaLinks, attendeeCount);
          }
          return event;
        } finally {
          cursor.close();
        }
      }
      // Type 9 reads by position rather than by name. Column 0 is decoded as the category list and
      // column 1 as location coordinates, so the query's SELECT order must keep that layout.
      case 9: {
        Cursor cursor = Ih.I_2.L(dao.__db, statement, false);
        try {
          DbBusinessLocationAndCategories locationAndCategories;
          if (cursor.moveToFirst()) {
            List categories = JsonCodec.stringList(cursor.getString(0));
            List locationCoordinates = JsonCodec.decodeCoordinates(cursor.getString(1));
            locationAndCategories = new DbBusinessLocationAndCategories(categories, locationCoordinates);
          } else {
            locationAndCategories = null;
          }
          return locationAndCategories;
        } finally {
          cursor.close();
          statement.release();
        }
      }
      // Type 10 returns the first row's column 0 as a string. Like type 1, it returns null for an
      // empty cursor or a null cell.
      case 10: {
        Cursor cursor = Ih.I_2.L(dao.__db, statement, false);
        try {
          if (!cursor.moveToFirst() || cursor.isNull(0)) {
            return null;
          }
          return cursor.getString(0);
        } finally {
          cursor.close();
          statement.release();
        }
      }
      // Type 11 is like type 2: there is no isNull check on the cell, and it returns null only
      // when the cursor is empty. It also releases the statement here.
      case 11: {
        Cursor cursor = Ih.I_2.L(dao.__db, statement, false);
        try {
          if (cursor.moveToFirst()) {
            return cursor.getString(0);
          }
          return null;
        } finally {
          cursor.close();
          statement.release();
        }
      }
      // Any queryType without its own case, including negative values, collects column 0 of every
      // row into a list and releases the statement.
      default: {
        Cursor cursor = Ih.I_2.L(dao.__db, statement, false);
        try {
          ArrayList list = new ArrayList(cursor.getCount());
          while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
          }
          return list;
        } finally {
          cursor.close();
          statement.release();
        }
      }
    }
  }

  // The query types whose call() does not release the statement release it here instead.
  @Override
  public void finalize() throws Throwable {
    // Types 0, 2, 5, 6, 7 and 8 release the statement here, since none of their paths in call()
    // does.
    switch (queryType) {
      case 0:
        statement.release();
        return;
      case 2:
        statement.release();
        return;
      case 5:
        statement.release();
        return;
      case 6:
        statement.release();
        return;
      case 7:
        statement.release();
        return;
      case 8:
        statement.release();
        return;
      // Types 1, 3, 4, 9, 10, 11 and any unknown value already released the statement in call(),
      // so this branch only defers to super.finalize().
      default:
        super.finalize();
        return;
    }
  }
}
