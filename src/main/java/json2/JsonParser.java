/*
 * Parses a JSON string by reusing one lazily built BasketItemOptionAdapter. It reads one value
 * through the default BytesBundle reader, can reject trailing content, and wraps I/O failures in
 * ActivityBackLambda.
 */
package json2;

import json.BytesBundle;

import reader.ParsedTag;

import java.io.IOException;

public final class JsonParser {
   public int flags;
   public BasketItemOptionAdapter parser;

   static {
      System.getProperty("JSON_SMART_SIMPLE");
   }

   public final Object parse(String text) throws ActivityBackLambda {
      // Built only once, so later changes to flags never reach the existing adapter.
      if (this.parser == null) {
         this.parser = new BasketItemOptionAdapter(this.flags);
      }

      BasketItemOptionAdapter textParser = this.parser;
      ParsedTag reader = (ParsedTag)BytesBundle.DEFAULT.reader;
      Object base = reader.base;
      textParser.input = text;
      textParser.length = text.length();
      textParser.position = -1;
      Object value;
      try {
         // keeps the IOException handler valid for the reader calls
         if (false) {
            throw (IOException)null;
         }

         textParser.readNext();
         value = textParser.readValue(reader);
         if (textParser.checkTrailing) {
            if (!textParser.keepSpaces) {
               textParser.skipSpaces();
            }

            if (textParser.current != '\u001a') {
               throw new ActivityBackLambda(textParser.position - 1, 1, Character.valueOf(textParser.current));
            }
         }
      } catch (IOException e) {
         throw new ActivityBackLambda(ActivityBackLambda.message(textParser.position, 2, e), e);
      }

      // Cleared only after success, because a thrown exception leaves them set.
      textParser.buffer = null;
      textParser.scratch = null;
      return value;
   }
}
