package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/*
 * Building blocks of the onboarding question screens (app/quest2 OnboardingQuestScreens).
 */

/** A question section: its title (if any), an optional picture, then the content, in light text on the dark screen. */
@Composable
fun QuestSectionColumn(
    title: String? = null,
    image: Painter? = null,
    backgroundColor: Color = Color.Transparent,
    content: @Composable ColumnScope.() -> Unit
) = CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onBackground) {
    Column(
        Modifier.fillMaxWidth().background(backgroundColor).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (title != null) {
            Text(title, style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Start)
        }
        if (image != null) {
            Image(image, null, Modifier.fillMaxWidth())
        }
        content()
    }
}

/** A picture card with its title below; a selected card gets an accent border. */
@Composable
fun CategoryCardImage(
    title: Int,
    image: Int,
    aspectRatio: Float,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier
            .padding(4.dp)
            .border(2.dp, if (selected) MaterialTheme.colorScheme.primary else Color.Transparent)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(image), null, Modifier.fillMaxWidth().aspectRatio(aspectRatio))
        Text(stringResource(title), textAlign = TextAlign.Center)
    }
}

/** One dot per page, the current one in the accent colour; a tap on a dot asks for that page. */
@Composable
fun PagerIndicator(pagerState: PagerState, spacing: Dp, onPageClick: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = spacing / 2), horizontalArrangement = Arrangement.Center) {
        for (page in 0 until pagerState.pageCount) {
            Box(
                Modifier
                    .padding(horizontal = 4.dp)
                    .size(8.dp)
                    .background(
                        if (page == pagerState.currentPage) MaterialTheme.colorScheme.primary else Color.Gray,
                        CircleShape
                    )
                    .clickable { onPageClick(page) }
            )
        }
    }
}

/** Empty vertical space of the given height. */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/** [count] cells laid out two to a row, each drawn by [cell] with its index. */
@Composable
fun FlowGrid(count: Int, cell: @Composable (Int) -> Unit) {
    Column {
        for (start in 0 until count step 2) {
            Row(Modifier.fillMaxWidth()) {
                for (index in start until minOf(start + 2, count)) {
                    Box(Modifier.weight(1f)) { cell(index) }
                }
            }
        }
    }
}
