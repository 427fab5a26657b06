@file:JvmName("B1_2")

package com.google.android.gms.internal.measurement

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.block.ui.ItemActionContent
import app.block.ui.ListItemContent
import app.block.ui.MoreOptionsContent
import app.block.ui.PanelContent
import app.block.ui.SwitchableContent
import com.rendanex.myphotodialer.dialcolor.R
import components.MenuItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import model.ItemKey

/*
 * Static helpers that the callers reach under one merged name (the file class B1_2): here the
 * composables of the blocked-numbers screen. Colours are passed as packed longs so that the Java
 * callers can name the methods. [b], [d] and [h] open their restart groups themselves and hand their first-commit
 * restart lambdas ([ListItemContent], [ItemActionContent], [PanelContent]) to the scope.
 */

/** Toolbar of the selection mode: "selected / total", close, delete and an overflow menu. */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun a(
    modifier: Modifier?, selectedCount: Int, totalCount: Int, onClose: () -> Unit,
    onCopy: () -> Unit, onDelete: () -> Unit, onSelectAll: () -> Unit
) {
    // The title shows the counts, for example "3 / 10".
    TopAppBar(
        title = { Text("$selectedCount / $totalCount") },
        modifier = modifier ?: Modifier,
        navigationIcon = {
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, stringResource(R.string.close)) }
        },
        actions = {
            IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, stringResource(R.string.delete)) }
            OverflowMenu { close ->
                if (selectedCount < totalCount) MenuItem(textId = R.string.select_all) { close(); onSelectAll() }
                // Select all is offered only while some rows are unselected. Copy is always
                // offered. Each item closes the menu before its action runs.
                MenuItem(textId = R.string.copy_number) { close(); onCopy() }
            }
        }
    )
}

/** One row of the list: contact name or number, the number below a name, selection shown. */
@Composable
@NonRestartableComposable
@OptIn(ExperimentalFoundationApi::class)
fun b(
    modifier: Modifier?, item: ItemKey, onClick: (ItemKey) -> Unit, onLongClick: (ItemKey) -> Unit,
    selected: Boolean
) {
    // The key must stay fixed and unique to this function. No return may come between this start
    // and endRestartGroup.
    val composer = currentComposer.startRestartGroup(-1440561457)
    // With a known name, the name is the headline and the number the second line. Without one, the
    // number is the headline and there is no second line.
    ListItem(
        headlineContent = { Text(item.contactName ?: item.number) },
        modifier = (modifier ?: Modifier).combinedClickable(
            onLongClick = { onLongClick(item) },
            onClick = { onClick(item) }
        ),
        supportingContent = if (item.contactName == null) null else ({ Text(item.number) }),
        leadingContent = content(SwitchableContent(item, selected)),
        colors = if (selected) ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
        else ListItemDefaults.colors()
    )
    // endRestartGroup returns null when nothing in the group read state. The lambda must recompose
    // with these same arguments in this order.
    composer.endRestartGroup()?.updateScope(restart(ListItemContent(modifier, item, onClick, onLongClick, selected, 0)))
}

/** The leading mark of a row: a check when selected, else a person. */
@Composable
@NonRestartableComposable
fun d(modifier: Modifier?, item: ItemKey, selected: Boolean) {
    // This start must be paired with the endRestartGroup below on every path.
    val composer = currentComposer.startRestartGroup(-1106813325)
    // The mark is decorative and has no content description.
    Icon(
        if (selected) Icons.Filled.CheckCircle else Icons.Filled.Person,
        contentDescription = null,
        modifier = modifier ?: Modifier,
        tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    )
    // The restart lambda's arguments must match d's parameters in order.
    composer.endRestartGroup()?.updateScope(restart(ItemActionContent(modifier, item, selected, 0)))
}

/**
 * Toolbar outside the selection mode: back, the title, and an overflow menu with import and,
 * when given, export and add. [titleColor] and [iconColor] are packed colours.
 */
@Composable
@NonRestartableComposable
@OptIn(ExperimentalMaterial3Api::class)
fun h(
    titleColor: Long, windowInsets: WindowInsets, onBackClick: () -> Unit, colors: TopAppBarColors,
    titleId: Int, expandedHeight: Float, iconColor: Long, onImport: () -> Unit, onExport: (() -> Unit)?,
    onAdd: (() -> Unit)?
) {
    // This start must be paired with the endRestartGroup below on every path.
    val composer = currentComposer.startRestartGroup(1291431787)
    // Color(ULong) reads titleColor as a Compose packed value, so callers pass a Color's value,
    // not an ARGB int widened to long.
    TopAppBar(
        title = { Text(stringResource(titleId), color = Color(titleColor.toULong())) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // iconColor is read the same way: a packed Compose colour, not an ARGB int.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = Color(iconColor.toULong()))
            }
        },
        actions = {
            OverflowMenu { close ->
                if (onAdd != null) MenuItem(textId = R.string.add_a_blocked_number) { close(); onAdd() }
                // Import is always offered. Add and export appear only when their callbacks are
                // not null.
                MenuItem(textId = R.string.import_blocked_numbers) { close(); onImport() }
                if (onExport != null) MenuItem(textId = R.string.export_blocked_numbers) { close(); onExport() }
            }
        },
        expandedHeight = expandedHeight.dp,
        windowInsets = windowInsets,
        colors = colors
    )
    // The restart lambda must receive h's ten arguments in parameter order, or recomposition
    // passes the wrong values.
    composer.endRestartGroup()?.updateScope(
        restart(PanelContent(titleColor, windowInsets, onBackClick, colors, titleId, expandedHeight, iconColor, onImport, onExport, onAdd, 0))
    )
}

/** The "more options" button (first commit's [MoreOptionsContent]) and the menu it opens. */
@Composable
private fun OverflowMenu(items: @Composable (close: () -> Unit) -> Unit) {
    // remember keeps the open state across recompositions. It resets to closed when the menu
    // leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    Box {
        // Opening happens only here. Closing happens through dismissal or an item's close call.
        IconButton(onClick = { expanded = true }) { content(MoreOptionsContent.INSTANCE)() }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Each item gets close, which hides the menu.
            items { expanded = false }
        }
    }
}

/** A hand-written (composer, changed) lambda of the first commit, as a composable lambda. */
@Suppress("UNCHECKED_CAST")
private fun content(lambda: Function2<*, *, *>): @Composable () -> Unit = lambda as @Composable () -> Unit

/** A hand-written restart lambda of the first commit, as the block of a recompose scope. */
@Suppress("UNCHECKED_CAST")
private fun restart(lambda: Function2<*, *, *>): (Composer, Int) -> Unit = lambda as (Composer, Int) -> Unit

/** The coroutine of [block] on [receiver], resuming [completion], not yet intercepted. */
fun <R, T> q(receiver: R, completion: Continuation<T>, block: suspend R.() -> T): Continuation<Unit> =
    block.createCoroutineUnintercepted(receiver, completion)

/** [continuation] as its dispatcher intercepts it. */
fun <T> w(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
