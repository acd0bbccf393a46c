/*
 * Offers a deprecated entry point that starts a runtime from init, update, view and render
 * functions and returns a function that stops it.
 */
package oolong

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

@Deprecated("To be removed in the next major release")
object Oolong {

  @JvmOverloads
  @Deprecated(
    message = "Use oolong.runtime(init, update, view, render, runtimeContext, renderContext, effectContext) instead",
    replaceWith = ReplaceWith("oolong.runtime(init, update, view, render, runtimeContext, renderContext, effectContext)", "oolong"))
  fun <Model, Msg, Props> runtime(
    init: () -> InitReturn<Model, Msg>,
    update: UpdateFun<Model, Msg>,
    view: ViewFun<Model, Props>,
    render: RenderFun<Msg, Props>,
    runtimeContext: CoroutineContext = Dispatchers.Default,
    renderContext: CoroutineContext = Dispatchers.Main,
    effectContext: CoroutineContext = Dispatchers.Default
  ): StopFun {
    val runtime = RuntimeImpl(init, update, view, render, runtimeContext, renderContext, effectContext)
    // Stopping cancels the runtime's job.
    return {
      runtime.job.cancel()
    }
  }

}
