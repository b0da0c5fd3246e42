package xyz.selridex.libs.kyori.adventure.bossbar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.UnmodifiableView;

/**
 * An object that is able to view {@link BossBar}s.
 */
public interface BossBarViewer {
  /**
   * Gets the boss bars the viewer is currently viewing.
   *
   * @return an iterable of boss bars
   */
  @NotNull
  @UnmodifiableView
  Iterable<? extends BossBar> activeBossBars();
}
