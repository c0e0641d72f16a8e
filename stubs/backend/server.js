// Stand-in for the Valvovan app's backend (REST + socket.io), which cannot be had.
// A small working server for network/Api.kt and the chat socket events:
// accounts and sessions, settings, paywall packages and categories from data.json, threads and
// messages kept in memory, answers computed from the question (no AI model) and streamed over
// socket.io. Start: `npm install && npm start` (env PORT, default 8787; DATA, default data.json).
'use strict';

const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const { Server } = require('socket.io');

const HOST = '127.0.0.1';
const PORT = Number(process.env.PORT) || 8787;
const BASE = `http://${HOST}:${PORT}`;
const DATA = process.env.DATA || path.join(__dirname, 'data.json');
const data = JSON.parse(fs.readFileSync(DATA, 'utf8').replaceAll('{base}', BASE));

// ---------- The API header: 13 random characters, then each Base64 character of the JSON
// map followed by one random character (util/HeaderGenerator.kt). Reading it back drops the
// prefix and keeps every second character.
function decodeApiHeader(raw) {
  if (typeof raw !== 'string' || raw.length <= 13 || (raw.length - 13) % 2) return null;
  let b64 = '';
  for (let i = 13; i < raw.length; i += 2) b64 += raw[i];
  if (b64.length % 4 || !/^[A-Za-z0-9+/]+={0,2}$/.test(b64)) return null;
  try {
    const map = JSON.parse(Buffer.from(b64, 'base64').toString('utf8'));
    return map && typeof map === 'object' && !Array.isArray(map) ? map : null;
  } catch {
    return null;
  }
}

// ---------- State, in memory
const users = new Map(); // id_str -> user
const sessions = new Map(); // session token -> id_str
const records = new Map(); // user id_str (or "udid:...") -> what the app reported
const streams = new Map(); // thread_id -> pending timers
const newId = (prefix) => prefix + crypto.randomBytes(6).toString('hex');
const now = () => Math.floor(Date.now() / 1000);

function createUser(fields) {
  const user = { id_str: newId('u'), vip_status: false, notification_on_renewal: false, ...fields };
  user.threads = new Map();
  user.steps = new Set();
  users.set(user.id_str, user);
  return user;
}

function newSession(user) {
  const token = crypto.randomBytes(24).toString('hex');
  sessions.set(token, user.id_str);
  return token;
}

function initialsOf(email) {
  const parts = email.split('@')[0].split(/[._+-]+/).filter(Boolean);
  const s = parts.length > 1 ? parts[0][0] + parts[1][0] : (parts[0] || 'U').slice(0, 2);
  return s.toUpperCase();
}

function record(ctx, kind, entry) {
  const key = ctx.user ? ctx.user.id_str : `udid:${ctx.udid || 'unknown'}`;
  if (!records.has(key)) records.set(key, { operations: [], tokens: [], flyers: [], rate_us: [], receipts: [] });
  records.get(key)[kind].push({ ...entry, at: now() });
}

// ---------- Replies
const ok = (payload) => ({ success: true, error_message: '', redirect: '', ...(payload === undefined ? {} : { data: payload }) });
const fail = (message, extra = {}) => ({ success: false, error_message: message, redirect: '', ...extra });
class Refusal extends Error {}
const refuse = (message) => { throw new Refusal(message); };

function settingModel(user) {
  const { id_str, vip_status, is_auto_generated, initials, notification_on_renewal } = user || {};
  return {
    is_from_local_cache: false,
    user: {
      is_logged_in: !!user,
      data: user ? { id_str, vip_status, is_auto_generated, initials, notification_on_renewal } : null,
    },
    localizations: data.settings.localizations,
    settings: data.settings.settings,
  };
}

// ---------- Packages: every Package field, its texts filled from the product (data.json)
const money = (v, cur) => new Intl.NumberFormat('en-US', { style: 'currency', currency: cur }).format(v);

function buildPackage(p, weekly) {
  const perWeek = p.price / p.weeks;
  const saved = Math.round((1 - perWeek / weekly.price) * 100);
  const vars = {
    name: p.name,
    price: money(p.price, p.currency),
    period: p.period,
    per_week: money(perWeek, p.currency),
    per_day: money(perWeek / 7, p.currency),
    save: saved > 0 ? `Save ${saved}%` : 'Flexible',
    trial: p.has_free_trial ? `${p.trial_days}-day free trial` : 'No commitment',
  };
  const pkg = {
    product_id: p.product_id,
    has_free_trial: p.has_free_trial,
    selected: false,
    post_price_actual: p.price,
    post_currency_code: p.currency,
    v3_is_special: p.v3_is_special,
    v5_is_standart: p.v5_is_standart,
  };
  for (const [key, tpl] of Object.entries(data.packages.texts)) {
    pkg[key] = tpl.replace(/\{(\w+)\}/g, (m, k) => vars[k] ?? m);
  }
  return pkg;
}

const packageModel = (() => {
  const { products, lists, localizations, settings } = data.packages;
  const byId = new Map(products.map((p) => [p.product_id, p]));
  const weekly = products.find((p) => p.weeks === 1) || products[0];
  const model = { localizations, settings };
  for (const [key, ids] of Object.entries(lists)) model[key] = ids.map((id) => buildPackage(byId.get(id), weekly));
  return model;
})();

// ---------- Categories: every question carries every QuestionsModel key
const categories = data.categories.map((c) => ({
  title: c.title,
  selected: false,
  logics: c.logics.map((l) => ({
    is_all_popular: false,
    localizations: null,
    ...l,
    questions: l.questions.map((q) => ({
      title: '', title2: '', id: '', id2: '',
      text_picker_values: [], data_picker_values: [],
      number_slider_append_text: '', number_slider_default: null, number_slider_max: null, number_slider_min: null,
      ...q,
      data_table_picker_values: (q.data_table_picker_values || []).map((d) => ({ selected: false, ...d })),
    })),
  })),
}));
const logics = new Map(categories.flatMap((c) => c.logics).map((l) => [l.logic_id, l]));

// ---------- The answer: a plain stand-in computed from the question
const STOP = new Set(('a an and are as at be but by can could do does for from had has have how i if in into is it its ' +
  'me my of on or our so than that the their them then there these they this to was we were what when where which ' +
  'who why will with would you your about after before just please tell give make write').split(' '));

const wordsOf = (text) => text.match(/[\p{L}\p{N}'-]+/gu) || [];

function keywords(text) {
  const counts = new Map();
  for (const w of wordsOf(text.toLowerCase())) {
    if (w.length > 2 && !STOP.has(w)) counts.set(w, (counts.get(w) || 0) + 1);
  }
  return [...counts].sort((a, b) => b[1] - a[1]).slice(0, 6).map(([w]) => w);
}

function makeAnswer(question, version) {
  const words = wordsOf(question);
  const keys = keywords(question);
  const longest = words.reduce((a, w) => (w.length > a.length ? w : a), '');
  const lines = version > 1
    ? [`Another take (version ${version}) on your question:`, `> ${question}`, '',
       `Read word by word it has ${words.length} words; the longest is "${longest}".`,
       keys.length ? 'Its key words, in alphabetical order:' : 'It has no key words.',
       ...[...keys].sort().map((k) => `- ${k}`)]
    : [`You asked: "${question}"`, '',
       `Your question has ${words.length} words and ${question.length} characters.`,
       keys.length ? `Key words: ${keys.join(', ')}.` : 'It has no key words.'];
  lines.push('', data.texts.stand_in_note);
  return lines.join('\n');
}

// create_logic: the question text from the logic's title and the posted values
const MONTHS = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September', 'October', 'November', 'December'];
const EMAIL_FIELDS = [['from_name', 'from_name'], ['to_name', 'to_name'], ['main_idea', 'main_idea'],
  ['audience', 'audience', 'audience_vals'], ['tone', 'tone', 'tone_vals'], ['intent', 'intent', 'intent_vals'],
  ['length', 'mail_length', 'mail_length_vals']];

function logicQuestion(logic, rawValues) {
  let values = [];
  try {
    values = rawValues ? JSON.parse(rawValues) : [];
  } catch {
    refuse('values is not JSON');
  }
  if (!Array.isArray(values)) refuse('values must be a JSON array');
  const answers = new Map(values.flatMap((o) => Object.entries(o || {})).map(([k, v]) => [k, String(v)]));
  const strOf = (list, v) => (list || []).find((x) => x.post_val === v || x.key === v)?.str ?? v;
  const pairs = [];
  if (logic.logic_id === 'email_composer') {
    const loc = logic.localizations;
    for (const [key, label, list] of EMAIL_FIELDS) {
      const v = answers.get(key);
      if (!v || !v.trim()) refuse(`${loc[label]} is required`);
      pairs.push([loc[label], strOf(loc[list], v)]);
    }
  } else {
    for (const q of logic.questions) {
      for (const [id, title] of [[q.id, q.title], [q.id2, q.title2]]) {
        if (!id) continue;
        const v = answers.get(id);
        if (v === undefined || v === '') refuse(`missing answer: ${title}`);
        let shown = strOf([...q.text_picker_values, ...q.data_picker_values, ...q.data_table_picker_values], v);
        if (q.model === 'get_zodiac' || q.model === 'both_zodiac') shown = strOf(data.settings.localizations.zodiacs, v);
        if (q.model === 'get_month') shown = MONTHS[Number(v) - 1] || v;
        if (q.model === 'number_slider') shown = v + q.number_slider_append_text;
        pairs.push([title, shown]);
      }
    }
  }
  const details = pairs.map(([k, v]) => `${k}: ${v}`).join('; ');
  return `${logic.title}. ${logic.desc}.` + (details ? ` ${details}.` : '');
}

// ---------- Threads and messages
const threadModel = ({ thread_id, preview, rank, is_closed, language, can_be_unlock }) =>
  ({ thread_id, preview, rank, is_closed, language, can_be_unlock });
const pubMessage = ({ q, version, ...m }) => m;
const messageModel = (t, messages) =>
  ({ rewarded_video_active: true, thread: threadModel(t), messages: messages.map(pubMessage) });

function makeMessage(ctx, text, fromMe, tracking) {
  const id = newId('m');
  return {
    message_id: id,
    unique_tracking_id: `${String(tracking || ctx.udid || 'app').replaceAll('-xxx', '')}-${id}`,
    is_from_me: fromMe,
    message: text,
    created_at_int: now(),
    speech_lang: ctx.lang,
    can_be_regenerated: !fromMe,
    _isWriting: false,
    as_gpt: !fromMe,
    as_gpt_completed: !fromMe,
  };
}

function findThread(ctx, id) {
  return (id && ctx.user.threads.get(String(id))) || refuse('conversation not found');
}

function openThread(ctx, id, question) {
  let t = id && ctx.user.threads.get(String(id));
  if (!t) {
    t = { thread_id: newId('t'), preview: question.slice(0, 80), rank: ctx.user.threads.size + 1,
      is_closed: false, language: ctx.lang, can_be_unlock: true, messages: [], updated: 0 };
    ctx.user.threads.set(t.thread_id, t);
  }
  return t;
}

// Socket rooms: "user:<id_str>" from the handshake's SESSION, "udid:<UDID>" from its UDID.
function emitTo(ctx, event, payload) {
  const rooms = [`user:${ctx.user.id_str}`];
  if (ctx.udid) rooms.push(`udid:${ctx.udid}`);
  io.to(rooms).emit(event, { success: true, error_message: '', data: payload });
}

function cancelStream(threadId) {
  (streams.get(threadId) || []).forEach(clearTimeout);
  streams.delete(threadId);
}

// Chunks of the answer ~40 ms apart, from ~400 ms after the HTTP reply, then the whole message.
function streamAnswer(ctx, t, msg) {
  cancelStream(t.thread_id);
  const pieces = msg.message.split(/(?<=\s)(?=\S)/);
  const chunks = [];
  for (let i = 0; i < pieces.length; i += 3) chunks.push(pieces.slice(i, i + 3).join(''));
  const ids = { thread_id_str: t.thread_id, message_id_str: msg.message_id };
  const timers = chunks.map((chunk, i) =>
    setTimeout(() => emitTo(ctx, 'received_chat_message', { ...ids, api_answer: chunk }), 400 + 40 * i));
  timers.push(setTimeout(() => {
    msg.as_gpt_completed = true;
    streams.delete(t.thread_id);
    emitTo(ctx, 'received_chat_finished', { ...ids, whole_message: msg.message });
  }, 400 + 40 * chunks.length));
  streams.set(t.thread_id, timers);
}

function ask(ctx, threadId, question, tracking) {
  const t = openThread(ctx, threadId, question);
  if (t.is_closed) {
    // The question is not kept; the app is told the conversation has ended.
    const mine = makeMessage(ctx, question, true, tracking);
    const bot = { ...makeMessage(ctx, data.texts.closed, false, tracking), can_be_regenerated: false };
    setTimeout(() => emitTo(ctx, 'received_chat_error', { thread_id_str: t.thread_id, message_id_str: bot.message_id,
      error_message: data.texts.closed, conversation_ended: true }), 400);
    return ok(messageModel(t, [mine, bot]));
  }
  const mine = makeMessage(ctx, question, true, tracking);
  const bot = { ...makeMessage(ctx, makeAnswer(question, 1), false, tracking), as_gpt_completed: false, q: question, version: 1 };
  t.messages.push(mine, bot);
  t.updated = Date.now();
  streamAnswer(ctx, t, bot);
  // The bot row starts empty and is filled by the streamed chunks.
  return ok(messageModel(t, [mine, { ...bot, message: '' }]));
}

// ---------- Endpoints: [needs a session, handler(ctx, body)]
const routes = {
  'services/user/register/create_auto_account': [false, (ctx) => {
    const user = createUser({ is_auto_generated: true, initials: 'G' });
    return ok({ session: newSession(user), new_settings: settingModel(user) });
  }],
  'services/user/register/by_google': [false, (ctx, body) => {
    // Only tokens of the app's Google Sign-In stand-in: "stub-google-id-token:<email>".
    const m = /^stub-google-id-token:([^\s@:]+@[^\s@:]+)$/.exec(String(body.access_token || ''));
    if (!m) return fail('Google sign-in failed: the token was not issued by Google Sign-In');
    const email = m[1].toLowerCase();
    const user = [...users.values()].find((u) => u.email === email) ||
      createUser({ email, is_auto_generated: false, initials: initialsOf(email) });
    return ok({ session: newSession(user), new_settings: settingModel(user) });
  }],
  'services/user/register/delete_acc': [true, (ctx) => {
    for (const t of ctx.user.threads.keys()) cancelStream(t);
    for (const [token, id] of sessions) if (id === ctx.user.id_str) sessions.delete(token);
    users.delete(ctx.user.id_str);
    return ok();
  }],
  'services/user/settings': [false, (ctx) => ok(settingModel(ctx.user))],
  'services/user/payment_notifications/enable': [true, (ctx) => {
    ctx.user.notification_on_renewal = true;
    return ok(settingModel(ctx.user));
  }],
  'services/user/payment_notifications/disable': [true, (ctx) => {
    ctx.user.notification_on_renewal = false;
    return ok(settingModel(ctx.user));
  }],
  'services/user/reward/request': [true, (ctx, body) => {
    const t = findThread(ctx, body.thread_id);
    const step = String(body.step || '');
    if (!step) refuse('step is missing');
    if (ctx.user.steps.has(step)) refuse('this reward was already used');
    if (step === 'payment_success' && !ctx.user.vip_status) refuse('no active subscription');
    if (step !== 'payment_success') ctx.user.steps.add(step);
    t.is_closed = false;
    return ok({ thread: threadModel(t) });
  }],
  'services/user/chat/send_message': [true, (ctx, body) => {
    const question = String(body.message || '').trim();
    if (!question) refuse('message is empty');
    return ask(ctx, body.thread_id, question, body.uniqueTrackingId);
  }],
  'services/user/chat/create_logic': [true, (ctx, body) => {
    const logic = logics.get(String(body.logic_id || '')) || refuse('unknown logic');
    return ask(ctx, null, logicQuestion(logic, body.values), body.uniqueTrackingId);
  }],
  'services/user/chat/regenerate_message': [true, (ctx, body) => {
    const t = findThread(ctx, body.thread_id);
    if (t.is_closed) refuse(data.texts.closed);
    if (body.message_id && !t.messages.some((m) => m.message_id === body.message_id)) refuse('message not found');
    const at = t.messages.findLastIndex((m) => !m.is_from_me && m.q);
    if (at < 0) refuse('nothing to regenerate');
    const old = t.messages[at];
    const version = old.version + 1;
    const bot = { ...makeMessage(ctx, makeAnswer(old.q, version), false),
      as_gpt_completed: false, q: old.q, version };
    t.messages[at] = bot;
    t.updated = Date.now();
    streamAnswer(ctx, t, bot);
    return ok(messageModel(t, [{ ...bot, message: '' }]));
  }],
  'services/user/chat/history': [true, (ctx, body) => {
    const t = findThread(ctx, body.thread_id);
    return ok(messageModel(t, t.messages));
  }],
  'services/user/chat/inbox/main': [true, (ctx) => ok({
    conversations: [...ctx.user.threads.values()].filter((t) => t.messages.length)
      .sort((a, b) => b.updated - a.updated)
      .map((t) => ({ thread: threadModel(t), last_message: pubMessage(t.messages.at(-1)) })),
  })],
  'services/user/chat/close_conversation': [true, (ctx, body) => {
    findThread(ctx, body.thread_id).is_closed = true;
    return ok();
  }],
  'services/user/categories': [false, () => ok(categories)],
  'payment/subscription/packages': [false, () => ok(packageModel)],
  'payment/save_operation': [false, (ctx, body) => {
    const { last_redirect_detail, product_id, landing_type, operation_name, extra_params, seconds_after_init } = body;
    record(ctx, 'operations', { operation_name, product_id, landing_type, last_redirect_detail, extra_params, seconds_after_init });
    return ok(settingModel(ctx.user));
  }],
  // No store stand-in issues receipts, so every receipt is refused and VIP is never granted.
  'payment/buy/android': [true, (ctx, body) => {
    let purchase = null;
    try {
      purchase = JSON.parse(Buffer.from(String(body.receipt || ''), 'base64').toString('utf8'));
    } catch { /* not a purchase */ }
    record(ctx, 'receipts', { last_redirect_detail: body.last_redirect_detail, purchase });
    return { success: false, has_subscription_objects: false, error_message: 'receipt not issued by the store' };
  }],
  'payment/buy/android_restore': [true, (ctx) => {
    record(ctx, 'receipts', { restore: true, purchase: null });
    return fail('receipt not issued by the store', { data: { new_settings: settingModel(ctx.user) } });
  }],
  'other/save_token': [false, (ctx, body) => {
    if (!body.token) refuse('token is missing');
    record(ctx, 'tokens', { token: body.token });
    return ok();
  }],
  'other/save_base_attr_flyer': [false, (ctx, body) => {
    record(ctx, 'flyers', { data: body.data });
    return ok();
  }],
  'other/rate_us_offer_accepted': [false, (ctx, body) => {
    record(ctx, 'rate_us', { from_source: body.from_source });
    return ok();
  }],
};

// ---------- GET: the documents the settings link to, images, recorded state
// An 8x8 violet square for every image the data file names (sample cards, language flags).
const PNG = Buffer.from('iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOI9rmGFTEMLQkAGTNfQa3F9YwAAAAASUVORK5CYII=', 'base64');
const esc = (s) => s.replace(/[&<>]/g, (c) => ({ '&': '&amp;', '<': '&lt;', '>': '&gt;' }[c]));

function debugState() {
  return {
    users: [...users.values()].map((u) => ({
      id_str: u.id_str, email: u.email || null, is_auto_generated: u.is_auto_generated, vip_status: u.vip_status,
      notification_on_renewal: u.notification_on_renewal,
      threads: [...u.threads.values()].map((t) => ({ thread_id: t.thread_id, is_closed: t.is_closed, messages: t.messages.length })),
    })),
    records: Object.fromEntries(records),
  };
}

function handleGet(p, res) {
  const doc = /^\/docs\/(\w+)$/.exec(p);
  if (doc && data.docs[doc[1]]) {
    const d = data.docs[doc[1]];
    res.writeHead(200, { 'Content-Type': 'text/html; charset=utf-8' });
    return res.end(`<!doctype html><html><head><meta charset="utf-8"><title>${esc(d.title)}</title></head>` +
      `<body><h1>${esc(d.title)}</h1><p>${d.body}</p></body></html>`);
  }
  if (/^\/img\/[\w.-]+\.png$/.test(p)) {
    res.writeHead(200, { 'Content-Type': 'image/png', 'Content-Length': PNG.length });
    return res.end(PNG);
  }
  if (p === '/debug/state') return send(res, 200, debugState());
  send(res, 404, fail('not found'));
}

// ---------- HTTP
function send(res, status, body) {
  const text = JSON.stringify(body);
  res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8', 'Content-Length': Buffer.byteLength(text) });
  res.end(text);
}

function readBody(req) {
  return new Promise((resolve, reject) => {
    const parts = [];
    let size = 0;
    req.on('data', (c) => {
      size += c.length;
      if (size <= 1 << 20) return parts.push(c);
      reject(new Error('body too large'));
      req.destroy();
    });
    req.on('end', () => resolve(Buffer.concat(parts).toString('utf8')));
    req.on('error', reject);
  });
}

function handlePost(req, route, text) {
  let body;
  try {
    body = JSON.parse(text);
  } catch {
    return fail('the body is not JSON');
  }
  if (!body || typeof body !== 'object' || typeof body.action !== 'string') return fail('the body has no action');
  const header = decodeApiHeader(req.headers.api);
  if (!header) return fail('the API header is missing or unreadable');
  const id = sessions.get(String(header.SESSION || ''));
  const ctx = { header, user: id ? users.get(id) : null, udid: String(header.UDID || ''), lang: String(header.LANG || 'en') };
  const [needsSession, handler] = route;
  if (needsSession && !ctx.user) return fail('Your session has ended. Please log in again.', { redirect: 'login' });
  try {
    return handler(ctx, body);
  } catch (e) {
    if (e instanceof Refusal) return fail(e.message);
    throw e;
  }
}

const server = http.createServer(async (req, res) => {
  const p = new URL(req.url, BASE).pathname.replace(/\/+$/, '') || '/';
  try {
    if (req.method === 'GET') return handleGet(p, res);
    const route = req.method === 'POST' && routes[p.slice(1)];
    if (!route) return send(res, 404, fail(`unknown path ${req.method} ${p}`));
    const reply = handlePost(req, route, await readBody(req));
    console.log(`${req.method} ${p} -> ${reply.success ? 'ok' : reply.error_message}`);
    send(res, 200, reply);
  } catch (e) {
    console.error(e);
    send(res, 500, fail('internal error'));
  }
});

// ---------- socket.io: events only go from the server; the handshake's API header names the caller.
const io = new Server(server, { serveClient: false });
io.use((socket, next) => {
  const header = decodeApiHeader(socket.handshake.headers.api);
  if (!header) return next(new Error('the API header is missing or unreadable'));
  socket.data.header = header;
  next();
});
io.on('connection', (socket) => {
  const { SESSION, UDID } = socket.data.header;
  const id = sessions.get(String(SESSION || ''));
  if (id) socket.join(`user:${id}`);
  if (UDID) socket.join(`udid:${UDID}`);
  console.log(`socket ${socket.id} connected (user ${id || 'none'})`);
});

server.listen(PORT, HOST, () => console.log(`Valvovan backend stand-in on ${BASE}/ (data: ${DATA})`));
for (const sig of ['SIGINT', 'SIGTERM']) process.on(sig, () => io.close(() => process.exit(0)));
