/*
 * Bundles many small callbacks into one zero-argument function type: each instance holds a case
 * number and two captured values, and invoke picks a branch by that number, casts the two values
 * to the types that branch expects, and runs one short action. The actions include decoding an
 * animated image, building and checking serialization descriptors, building lazy grid, list and
 * pager item providers, unregistering accessibility listeners, launching sheet and popup
 * coroutines, and opening annotated text links. The instance keeps no state beyond its three
 * fields, so any effect lands on the objects passed in as first and second.
 */
package app.imagedecode

import a11y.AccessibilityApi33
import a11y.AccessibilityObserver
import a11y.StateSuspendLambda
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.view.accessibility.AccessibilityManager
import atomics.AtomicCount
import builders.DescriptorBuilders
import bytestream.ByteStreams
import callbacks.ActionSlot
import callbacks.HandlerSlot
import compat.ListenerAdapters
import descriptors.DescriptorKinds
import descriptors.TypeDescriptor
import descriptors.ValueKinds
import editing.EditorValue
import holders.RestorableStateHolder
import holders.StateCell
import inbox.InboxAction
import io.intercom.android.sdk.blocks.ConversationRatingCard
import jsonformat.AlternateNames
import jsonformat.JsonFormat
import jsonsupport.JsonNamingException
import jsonsupport.NamingChecks
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.v_2
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.ParameterLambda
import lazygrid.GridContent
import lazygrid.GridItemProvider
import lazygrid.GridScrollState
import lazylayout.RangeKeyIndexMap
import lazylist.ListContent
import lazylist.ListItemProvider
import lazylist.ListState
import lazypager.PagerContent
import lazypager.PagerItemProvider
import lazypager.PagerState
import loading.EmptyLoadState
import loading.LoadState
import material.FadeQueueState
import material.ModalSheetState
import material.PopupState
import material.QueueKey
import material.SheetPosition
import material.SheetSuspendLambda
import platform.UriOpener
import prefs.PreferenceStore
import ranges.IndexRange
import refs.RefCountedHandle
import registry.ProviderRegistry
import richtext.AnnotatedRange
import richtext.ClickableLink
import richtext.LinkTarget
import richtext.StyledText
import richtext.UrlLink
import runtime.DisposeAction
import runtime.FloatValueState
import runtime.MutableValue
import runtime.ObservableState
import runtime.ValueRecorder
import saveable.SaveableHolder
import saveable.StateRegistry
import screen.ScreenEvent
import screen.ScreenModel
import selection.SelectionAction
import selection.SelectionEvent
import selection.SelectionItem
import selection.SelectionState
import serialinternal.EnumTypeDescriptor
import serialinternal.EnumValueSerializer
import serialinternal.GeneratedTypeDescriptor
import slots.SlotSet
import snapshots.SnapshotList
import snapshots.SnapshotMap
import strings.StringConcat
import textlayout.TextTransformHolder
import textlayout.TextTransformScope

/**
 * Pairs a branch number with two untyped values; invoke casts them per branch, so a first or
 * second of the wrong type fails with a ClassCastException only when invoked, not when built.
 */
class DelegatingThunk(
  @JvmField val caseId: Int,
  @JvmField val first: Any?,
  @JvmField val second: Any?,
) : Function0<Any?> {
  /**
   * Builds the link-opening case 27 from a text range and a URI opener, storing range as first and
   * uriHandler as second.
   */
  constructor(
    transformHolder: TextTransformHolder?,
    range: AnnotatedRange,
    uriHandler: UriOpener,
  ) : this(27, range, uriHandler)

  /**
   * Branches that run only for an effect return Unit; the others return the value built, and any
   * caseId outside 0 to 28 falls to the last branch.
   */
  override fun invoke(): Any? =
      when (caseId) {
        0 -> {
          val decoder = first as AnimatedImageDecoder
          val sampledRef = second as v_2
          val decoderRef = Ref.ObjectRef<ImageDecoder?>()
          var source: DecodeSource = decoder.source
          // The header test reads the start of the source before any decoder is created.
          val bufferedSource = source.bufferedSource()
          // Sources starting with either frame header are rewrapped before decoding.
          if (bufferedSource.rangeEquals(0L, FrameHeaders.ALTERNATE) || bufferedSource.rangeEquals(0L, FrameHeaders.PRIMARY)) {
            // A second buffered view is fetched here and wrapped again, and source is replaced so
            // the decoding and the closing below both use the rewritten stream.
            val rewritten = ByteStreams.buffer(RewritingSource(source.bufferedSource()))
            val context = decoder.options.context
            val contextThunk = ContextThunk(context, 1)
            source = BufferedDecodeSource(rewritten, contextThunk, null)
          }
          try {
            // The listener gets decoderRef, so the finally block can close whatever decoder the
            // ref holds by then.
            ImageDecoder.decodeDrawable(decoder.toDecoderSource(source), HeaderDecodedListener(decoderRef, decoder, sampledRef))
          } finally {
            // Runs even when decoding throws, closing the held decoder if any and then the source
            // that was used, which may be the rewritten one.
            decoderRef.element?.close()
            source.close()
          }
        }
        1 -> {
          val serializer = first as EnumValueSerializer<*>
          val serialName = second as String
          // An override set on the serializer wins; otherwise a new descriptor is built on every
          // call, with one element per enum value named after it and the second argument to
          // addElement always false.
          var descriptor: GeneratedTypeDescriptor? = serializer.descriptorOverride as EnumTypeDescriptor?
          if (descriptor == null) {
            val values = serializer.values
            val enumDescriptor = EnumTypeDescriptor(serialName, values.size)
            for (value in values) {
              enumDescriptor.addElement(value.name, false)
            }
            descriptor = enumDescriptor
          }
          descriptor
        }
        2 -> {
          val serialName = first as String
          val serializer = second as EnumValueSerializer<*>
          // Builds an enum-kind descriptor with no type parameters, handing the serializer to the
          // builder lambda.
          DescriptorBuilders.build(serialName, DescriptorKinds.ENUM, arrayOf<TypeDescriptor>(), ParameterLambda(2, serializer))
        }
        3 -> {
          val contentState = first as ObservableState<*>
          val gridState = second as GridScrollState
          val content = contentState.value as GridContent
          // The provider is built from the content and nearest index range read at this moment; a
          // later change to either needs a fresh call.
          val range = gridState.scrollPosition.nearestRange.value as IndexRange
          val keyIndexMap = RangeKeyIndexMap(range, content)
          GridItemProvider(gridState, content, keyIndexMap)
        }
        4 -> {
          (first as (Any?) -> Any?).invoke(second)
          Unit
        }
        5 -> {
          val registry = first as StateRegistry
          val holder = second as SaveableHolder
          // Starts the holder with an empty map of restored values.
          RestorableStateHolder(registry, emptyMap(), holder)
        }
        6 -> {
          val sheetState = first as ModalSheetState
          val scope = second as CoroutineScope
          // The sheet is moved only when its draggable state accepts the partially expanded
          // position, yet the branch returns true either way.
          if (sheetState.draggableState.confirmChange(SheetPosition.PartiallyExpanded)) {
            scope.launch(block = SheetSuspendLambda(sheetState, null, 7))
          }
          true
        }
        7 -> {
          val key = first as QueueKey
          val state = second as FadeQueueState
          // When the key is still the current one nothing is removed and the scope is not
          // invalidated.
          if (key != state.currentKey) {
            state.items.removeAll(ParameterLambda(17, key) as (Any?) -> Boolean)
            state.scope?.invalidate()
          }
          Unit
        }
        8 -> {
          val descriptor = first as TypeDescriptor
          val format = second as JsonFormat
          val map: MutableMap<String, Int> = LinkedHashMap()
          val configuration = format.configuration
          // The class discriminator check runs before any alternate names are read, so its own
          // failure comes first.
          NamingChecks.classDiscriminatorCheck(format, descriptor)
          val count = descriptor.elementCount()
          for (i in 0 until count) {
            // Gathers AlternateNames annotations per element; an element with none, or with more
            // than one, adds nothing to the map.
            val annotations = descriptor.elementAnnotations(i) as Iterable<*>
            val alternates = ArrayList<Any?>()
            for (annotation in annotations) {
              if (annotation is AlternateNames) {
                alternates.add(annotation)
              }
            }
            val alternateNames = (if (alternates.size == 1) alternates[0] else null) as AlternateNames?
            if (alternateNames != null) {
              val names = alternateNames.names
              if (names != null) {
                for (name in names) {
                  val kind = if (descriptor.kind() == ValueKinds.ENUM) "enum value" else "property"
                  // A name already mapped, whether from an earlier element or earlier in the same
                  // list, throws: if element 0 lists a and b and element 2 lists b, the second b
                  // fails naming element 2 and element 0.
                  if (map.containsKey(name)) {
                    val message = "The suggested name '" + name + "' for " + kind + " " + descriptor.elementName(i) +
                        " is already one of the names for " + kind + " " +
                        descriptor.elementName(map.getValue(name)) + " in " + descriptor
                    throw JsonNamingException(message)
                  }
                  map[name] = i
                }
              }
            }
          }
          // Maps each alternate name to its element index in insertion order, returning the shared
          // empty map when no names were found.
          if (map.isEmpty()) emptyMap<String, Int>() else map
        }
        9 -> {
          (first as ActionSlot).firstSetter = (second as Function0<*>)
          Unit
        }
        10 -> {
          (first as HandlerSlot).secondSetter = (second as Function2<*, *, *>)
          Unit
        }
        11 -> {
          val contentState = first as ObservableState<*>
          val listState = second as ListState
          val content = contentState.value as ListContent
          // Same build as case 3, but the nearest range is read through a StateCell.
          val range = (listState.scrollPosition.nearestRange as StateCell).value as IndexRange
          val keyIndexMap = RangeKeyIndexMap(range, content)
          ListItemProvider(listState, content, keyIndexMap)
        }
        12 -> {
          val observer = first as AccessibilityObserver
          val manager = second as AccessibilityManager
          // The state listener is always removed; the touch exploration listener only when one is
          // set.
          manager.removeAccessibilityStateChangeListener(observer)
          val touchListener = observer.touchExplorationListener
          if (touchListener != null) {
            manager.removeTouchExplorationStateChangeListener(touchListener)
          }
          // The services listener is removed only on API level 33 or higher, and only if set.
          if (Build.VERSION.SDK_INT >= 33) {
            val servicesListener = observer.servicesListener
            if (servicesListener != null) {
              AccessibilityApi33.removeServicesStateListener(manager, ListenerAdapters.toServicesListener(servicesListener))
            }
          }
          Unit
        }
        13 -> {
          val scope = first as CoroutineScope
          val popupState = second as PopupState
          // Launches the popup lambda without waiting for it and returns true at once.
          scope.launch(block = StateSuspendLambda(popupState, null, 0))
          true
        }
        14 -> {
          val contentState = first as ObservableState<*>
          val pagerState = second as PagerState
          val content = contentState.value as PagerContent
          val range = (pagerState.scrollPosition.nearestRange as StateCell).value as IndexRange
          val keyIndexMap = RangeKeyIndexMap(range, content)
          PagerItemProvider(pagerState, content, keyIndexMap)
        }
        15 -> {
          val registry = first as ProviderRegistry
          val key = second as String
          // Looks up the provider by key; an absent key and a null entry both yield
          // EmptyLoadState.
          val entry = (registry.providers as SnapshotMap<String, *>)[key] as LoadState?
          entry ?: EmptyLoadState
        }
        16 -> {
          val handle = first as RefCountedHandle
          val onRelease = second as DisposeAction
          // The release action runs only when the count reads exactly zero at this moment.
          if ((handle.refCount as AtomicCount).get() == 0) {
            onRelease.invoke()
          }
          Unit
        }
        17 -> {
          val set = first as SlotSet
          val recorder = second as ValueRecorder
          val elements = set.elements
          val metadata = set.metadata
          // Each metadata long covers eight one-byte slots, so group i maps to elements i*8 to
          // i*8+7; lastIndex is the index of the last group scanned.
          val lastIndex = metadata.size - 2
          // Walks each metadata group and records the elements of occupied slots.
          if (lastIndex >= 0) {
            var i = 0
            while (true) {
              var slot = metadata[i]
              // The group is skipped only when every byte has its top bit set and its lowest bit
              // clear; such bytes would fail the record test below anyway.
              if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Yields 8 for every group before lastIndex and 7 for lastIndex itself: with
                // lastIndex 1, i 0 scans 8 slots and i 1 scans 7, then the loop ends.
                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until slotCount) {
                  // A byte below 128, its top bit clear, marks an occupied slot, and only those
                  // elements are recorded.
                  if ((slot and 0xffL) < 128L) {
                    recorder.record(elements[(i shl 3) + j])
                  }
                  // Moves the next slot's byte into the low eight bits for the following test.
                  slot = slot shr 8
                }
                // Only the final group has fewer than 8 slots, so scanning it ends the walk.
                if (slotCount != 8) {
                  break
                }
              }
              if (i == lastIndex) {
                break
              }
              i++
            }
          }
          Unit
        }
        18 -> {
          val item = first as SelectionItem?
          val callback = second as (Any?) -> Any?
          if (item != null) {
            callback.invoke(item)
          }
          Unit
        }
        19 -> {
          (first as (Any?) -> Any?).invoke(second as SelectionAction)
          Unit
        }
        20 -> {
          val state = first as SelectionState
          (second as MutableValue<SelectionState>).value = state
          Unit
        }
        21 -> {
          (first as (Any?) -> Any?).invoke(second as SelectionEvent)
          Unit
        }
        22 -> {
          val model = first as ScreenModel
          val toggle = second as MutableValue<Boolean>
          // The toggle flips only when nothing is pending; a count of zero or less counts as
          // nothing pending.
          if (model.pending.count() <= 0) {
            toggle.value = !toggle.value
          }
          Unit
        }
        23 -> {
          val store = first as PreferenceStore
          // roundToInt rounds halves up, so 2.5 stores 3 and -2.5 stores -2, and a NaN value
          // throws.
          val value = (second as FloatValueState).floatValue().roundToInt()
          store.selectedValue = value
          Unit
        }
        24 -> {
          (first as (Any?) -> Any?).invoke((second as ScreenEvent).payload)
          Unit
        }
        25 -> {
          val newValue = first as EditorValue
          val state = second as MutableValue<EditorValue>
          // Writes only when the selection or composition differs, so a value whose text changed
          // but whose selection and composition match the held one is not stored.
          if (newValue.selection != state.value.selection || newValue.composition != state.value.composition) {
            state.value = newValue
          }
          Unit
        }
        26 -> {
          val holder = first as TextTransformHolder?
          var text = second as StyledText
          if (holder != null) {
            val transforms = holder.transforms as SnapshotList<*>
            val result: StyledText?
            if (transforms.isEmpty()) {
              result = holder.text
            } else {
              val scope = TextTransformScope(holder.text)
              val size = transforms.size
              for (i in 0 until size) {
                (transforms[i] as (TextTransformScope) -> Any?).invoke(scope)
              }
              result = scope.text
            }
            // The result is written back to the holder even when null, and the passed text is
            // returned only when the holder is null or the result is null.
            holder.text = result
            if (result != null) {
              text = result
            }
          }
          text
        }
        27 -> {
          val range = first as AnnotatedRange
          val uriHandler = second as UriOpener
          val link = range.item as LinkTarget
          if (link is UrlLink) {
            // A link that cannot be opened is ignored.
            try {
              val url = link.url
              try {
                val context = uriHandler.context
                val uri = Uri.parse(url)
                // Opens the URL through a view intent from the opener's context; a missing handler
                // activity is rethrown as an IllegalArgumentException naming the URL.
                context.startActivity(Intent("android.intent.action.VIEW", uri))
              } catch (e: ActivityNotFoundException) {
                val message = StringConcat.join('.', "Can't open ", url)
                throw IllegalArgumentException(message, e)
              }
            } catch (e: IllegalArgumentException) {
            }
          } else if (link is ClickableLink) {
            val listener = link.listener
            // A clickable link with no listener does nothing.
            if (listener != null) {
              listener.a(link)
            }
          }
          Unit
        }
        28 -> {
          (first as (Any?) -> Any?).invoke(second as InboxAction)
          Unit
        }
        else -> ConversationRatingCard.a(first as ConversationRatingCard, second as Context)
      }
}
