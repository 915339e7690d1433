/*
 * Wraps a RootActivity instance in a plain holder object.
 */
package app.map.control

import com.sysazo.local.bike.activity.root.RootActivity

class RootActivityHolder(val rootActivity: RootActivity)
