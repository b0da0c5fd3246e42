package xyz.selridex.libs.kyori.adventure.bossbar;

import org.jetbrains.annotations.ApiStatus;

import xyz.selridex.libs.kyori.adventure.util.PlatformAPI;

/**
 * A platform bridge class.
 *
 * <p>This API is private and should not be used by end-users.
 */
@Deprecated
@PlatformAPI
@ApiStatus.Internal
abstract class HackyBossBarPlatformBridge {

}
