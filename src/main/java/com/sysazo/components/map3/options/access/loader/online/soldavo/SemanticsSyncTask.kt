/*
 * A Runnable that does one of two jobs chosen by mode. With 0 it hands target, cast to
 * NTOnlineSoldaVoLoader, to runFetchMainData. With any other value it treats target as a
 * SemanticsObserver and syncs its node snapshots: it queues a VIEW_DISAPPEAR event for each node
 * no longer present, runs diffTree against the previous root snapshot and reports layout-parameter
 * changes. It then replaces the stored snapshots with the current ones and clears syncRequested.
 * If target does not match mode, the cast throws ClassCastException.
 */
package com.sysazo.components.map3.options.access.loader.online.soldavo

import accessibility.AccessibilityEventRecord
import accessibility.AccessibilityEventType
import accessibility.SemanticsObserver
import errors.ErrorFactory
import node.NodeSnapshot
import semantics.SemanticsHolder
import semantics.findValues

/**
 * mode が 0 の場合は道路規制ローダーの処理を行い、それ以外の場合はセマンティクスの変更を通知する
 */
class SemanticsSyncTask(val target: Any, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                NTOnlineSoldaVoLoader.runFetchMainData(target as NTOnlineSoldaVoLoader)
            }
            else -> {
                val observer = target as SemanticsObserver
                // The early return leaves the snapshots and syncRequested untouched.
                if (!observer.shouldSync()) return
                val oldSnapshots = observer.oldSnapshots
                val view = observer.view
                view.a(true)

                // 現在のノードに存在しなくなったノードの消滅を通知する
                oldSnapshots.forEachKey { id ->
                    if (!observer.nodeConfigs().containsKey(id)) {
                        // One event is queued and one signal sent per vanished node, so three
                        // vanished nodes send three signals.
                        observer.pendingEvents.add(
                            AccessibilityEventRecord(
                                sourceNodeId = id,
                                sourceId = observer.sourceId,
                                type = AccessibilityEventType.VIEW_DISAPPEAR,
                                sourceView = null
                            )
                        )
                        observer.eventSignal.send(Unit)
                    }
                }
                // currentNodes is fetched only after this call rather than reusing the map read
                // above.
                observer.diffTree(view.semanticsOwner.a(), observer.lastSnapshot)

                val currentNodes = observer.nodeConfigs()
                currentNodes.forEachKey { id ->
                    val oldSnapshot = oldSnapshots.get(id)
                    // A key with no entry throws here, and nothing in run() catches it.
                    val newNode = currentNodes.get(id)?.config
                        ?: throw ErrorFactory.create("no value for specified key")
                    val newSemantics = newNode.semantics

                    // A node with no previous snapshot reports its layout params whenever that key
                    // is present, with no comparison.
                    if (oldSnapshot == null) {
                        newSemantics.props.forEachKey { key ->
                            if (key == SemanticsHolder.layoutParamsKey) {
                                val params = newSemantics.findValues(
                                    key = SemanticsHolder.layoutParamsKey
                                )?.firstOrNull()
                                observer.reportChange(id = newNode.id, description = params.toString())
                            }
                        }
                    } else {
                        // 前回の値から変わった場合のみ通知する
                        newSemantics.props.forEachKey { key ->
                            if (key == SemanticsHolder.layoutParamsKey) {
                                val oldParams = oldSnapshot.semantics
                                    .findValues(key = SemanticsHolder.layoutParamsKey)?.firstOrNull()
                                val params = newSemantics
                                    .findValues(key = SemanticsHolder.layoutParamsKey)?.firstOrNull()
                                // The != check compares with equals, so two null values report
                                // nothing, and params.toString() gives "null" when no value is
                                // found.
                                if (oldParams != params) {
                                    observer.reportChange(id = newNode.id, description = params.toString())
                                }
                            }
                        }
                    }
                }

                // The snapshots are rebuilt from scratch, so nodes that are gone now take no part
                // in the next comparison.
                oldSnapshots.clear()

                // Each snapshot stores the whole current nodeConfigs() map as its children, not
                // just that node's own children.
                observer.nodeConfigs().forEach { id, holder ->
                    oldSnapshots.set(key = id, value = NodeSnapshot(config = holder.config, children = observer.nodeConfigs()))
                }
                observer.lastSnapshot = run {
                    val rootNode = view.semanticsOwner.a()
                    NodeSnapshot(config = rootNode, children = observer.nodeConfigs())
                }
                // The flag is cleared only at the end, so an exception thrown earlier leaves it
                // set.
                observer.syncRequested = false
            }
        }
    }
}
