package auth;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of AuthRequest, as the message's dynamic method hands it out.
 */
public final class AwardResponse extends GeneratedMessageLite.Builder {
   public AwardResponse(AuthRequest defaultInstance) {
      super(defaultInstance);
   }
}
