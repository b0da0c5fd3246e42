package xyz.selridex.libs.kyori.adventure.audience;

import org.jetbrains.annotations.ApiStatus;

/**
 * Different types of messages that may be sent to a {@link Audience}.
 */
@Deprecated
@ApiStatus.ScheduledForRemoval(inVersion = "5.0.0")
public enum MessageType {
  /**
   * Messages that were typed directly from the player.
   */
  @Deprecated
  @ApiStatus.ScheduledForRemoval(inVersion = "5.0.0")
  CHAT,

  /**
   * Messages that are system-generated.
   */
  @Deprecated
  @ApiStatus.ScheduledForRemoval(inVersion = "5.0.0")
  SYSTEM
}
