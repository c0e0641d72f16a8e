/*
 * Builds ready-made Konfetti particle setups; each function returns a list of Party objects that
 * are played together, with colors given as RGB ints.
 */
package app.valvovan.android.util

import java.util.concurrent.TimeUnit

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size

/**
 * Holds no state; the presets live in the companion and are called as Presets.festive() and so on.
 */
class Presets {
  companion object {
    fun festive(): List<Party> {
      val colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)
      // Base burst from the bottom centre aimed up (270 degrees): 30 particles emitted within 100
      // ms, each living 3 s.
      val party = Party(
        angle = 270,
        spread = 45,
        speed = 30f,
        maxSpeed = 50f,
        damping = 0.9f,
        size = listOf(Size.SMALL, Size.LARGE),
        colors = colors,
        timeToLive = 3000L,
        rotation = Rotation(),
        emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(30),
        position = Position.Relative(0.5, 1.0)
      )
      // The three copies change only speed, spread and count, so the narrow 10-degree ones reach
      // higher and the 120-degree one fans wide, for 30+10+40+10 = 90 particles.
      return listOf(
        party,
        party.copy(
          speed = 55f,
          maxSpeed = 65f,
          spread = 10,
          emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)
        ),
        party.copy(
          speed = 50f,
          maxSpeed = 60f,
          spread = 120,
          emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(40)
        ),
        party.copy(
          speed = 65f,
          maxSpeed = 80f,
          spread = 10,
          emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)
        )
      )
    }

    fun explode(): List<Party> {
      val colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)
      // A single burst in every direction: 100 particles from the horizontal centre, 30% down the
      // screen, with speeds between 0 and 30.
      return listOf(
        Party(
          speed = 0f,
          maxSpeed = 30f,
          damping = 0.9f,
          spread = 360,
          colors = colors,
          emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
          position = Position.Relative(0.5, 0.3)
        )
      )
    }

    fun parade(): List<Party> {
      val colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)
      // Streams from the left edge at mid-height toward the upper right, 30 per second for 5 s,
      // about 150 particles per side.
      val party = Party(
        angle = -45,
        spread = 30,
        speed = 10f,
        maxSpeed = 30f,
        damping = 0.9f,
        colors = colors,
        emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(30),
        position = Position.Relative(0.0, 0.5)
      )
      return listOf(
        party,
        party.copy(
          angle = party.angle - 90, // flip angle from left to right
          position = Position.Relative(1.0, 0.5)
        )
      )
    }

    fun rain(): List<Party> {
      val colors = listOf(0xfce18a, 0xff726d, 0xf4306d, 0xb48def)
      // Falls straight down (90 degrees) from any point along the top edge, since between()
      // stretches the origin across the full width; about 500 particles over 5 s.
      return listOf(
        Party(
          angle = 90,
          spread = 360,
          speed = 0f,
          maxSpeed = 15f,
          damping = 0.9f,
          colors = colors,
          emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(100),
          position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0))
        )
      )
    }

  }
}
