// Stand-in (made-up name): a store that can swap two entries (TaskDispatcher.swapEntries: two
// exercises' rest timers); the swap itself is the implementer's own member.
package entries

interface EntryMover
