/*
 * Has no members beyond an empty companion object; RenderQueueLayer stores its instances in two
 * queues.
 */
package app.renderqueue

internal class RenderQueueConstants()
 {
 
     companion object
     
 }
